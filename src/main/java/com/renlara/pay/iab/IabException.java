/*
 * A billing call that failed, carrying its IabResult.
 */
package com.renlara.pay.iab;

public class IabException extends Exception {

    private final IabResult result;

    IabException(int response, String message) {
        super(message);
        result = new IabResult(response, message);
    }

    public IabResult getResult() {
        return result;
    }
}
