/*
 * Reports delivery confirmation: finish on success, or fail with an int code.
 */
package com.meltevia.integrate.callback;

/**
 * 确认发货回调
 */
public interface FinishOrderCallback {
    void finish();
    void fail(int code);
}
