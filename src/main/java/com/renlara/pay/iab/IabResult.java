/*
 * Pairs a billing response code with a readable message; only code 0 counts as success.
 */
package com.renlara.pay.iab;

public class IabResult {

    int responseCode;
    String message;

    public IabResult(int response, String message) {
        responseCode = response;
        // A null or blank message is replaced by the code's description. Otherwise the description
        // is appended, giving "text (response: description)".
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        } else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
