/*
 * Reports real-name verification in one call that carries a code and a result string.
 */
package com.meltevia.integrate.callback;

/**
 * 实名认证回调
 */
public interface VerifyCallback {
    void finish(int code, String result);
}
