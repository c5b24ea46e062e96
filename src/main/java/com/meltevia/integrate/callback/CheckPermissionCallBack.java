/*
 * Receives the result of a permission check as one JSON string.
 */
package com.meltevia.integrate.callback;

/**
 * 检查权限回调
 */
public interface CheckPermissionCallBack {
    void result(String resultJson);
}
