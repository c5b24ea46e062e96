/*
 * Receives the error code and message of a failed push registration.
 */
package com.meltevia.integrate.callback;

/**
 * 推送注册回调（只报失败）
 */
public interface RegisterPushCallBack {
    void onFail(int errorCode, String msg);
}
