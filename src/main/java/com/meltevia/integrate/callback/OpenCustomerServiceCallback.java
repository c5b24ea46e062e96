/*
 * Reports opening customer service through one method with type, error code and message.
 */
package com.meltevia.integrate.callback;

/**
 * 客服回调
 */
public interface OpenCustomerServiceCallback {
    void openCustomerServiceBack(int type, int errorCode, String msg);
}
