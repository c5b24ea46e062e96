/*
 * Reports sharing: an int type on success, or an error code and message on failure.
 */
package com.meltevia.integrate.callback;

/**
 * 分享回调
 */
public interface SocialCallBack {
    void socialSuccess(int type);
    void socialFail(int errorCode, String msg);
}
