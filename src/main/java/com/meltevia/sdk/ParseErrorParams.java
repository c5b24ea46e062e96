/*
 * Builds small JSON strings that describe an error, holding errorCode and errorMsg and optionally
 * a type and an orderId, so the error can be passed on as one text value.
 */
package com.meltevia.sdk;

import org.json.JSONObject;

public class ParseErrorParams {

    private static String TYPE = "type";
    private static String ERRORCODE = "errorCode";
    private static String ERRORMSG = "errorMsg";

    /**
     * The constructor is private, so the class is used only through its static builders.
     */
    private ParseErrorParams() {

    }

    /**
     * A put failure is printed and the object built so far is still serialized. With org.json a
     * null errorMsg removes the key, so the output then holds only errorCode.
     */
    public static String toJsonString(int errorCode, String errorMsg) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ERRORCODE, errorCode);
            jsonObject.put(ERRORMSG, errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static String toJsonString(int type, int code, String msg) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ERRORCODE, code);
            jsonObject.put(ERRORMSG, msg);
            jsonObject.put(TYPE, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();

    }

    public static String toJsonString(int type, int code, String msg, String orderId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ERRORCODE, code);
            jsonObject.put(ERRORMSG, msg);
            jsonObject.put(TYPE, type);
            jsonObject.put("orderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

}
