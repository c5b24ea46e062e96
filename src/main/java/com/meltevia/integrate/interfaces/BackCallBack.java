/*
 * Callback that carries an integer result code for a back-button request.
 */
package com.meltevia.integrate.interfaces;

/**
 * Title: 返回按钮回调
 */
public interface BackCallBack {
    void onResult(int errorCode);
}
