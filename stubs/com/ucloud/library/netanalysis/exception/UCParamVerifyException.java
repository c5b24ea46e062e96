package com.ucloud.library.netanalysis.exception;

/** Stand-in for UCloud's network-analysis parameter error. */
public class UCParamVerifyException extends Exception {
    public UCParamVerifyException(String message) {
        super(message);
    }
}
