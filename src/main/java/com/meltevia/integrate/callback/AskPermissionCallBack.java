/*
 * Receives the outcome of a permission request as one JSON string.
 */
package com.meltevia.integrate.callback;

/**
 * 申请权限回调
 */
public interface AskPermissionCallBack {
    void result(String resultJson);
}
