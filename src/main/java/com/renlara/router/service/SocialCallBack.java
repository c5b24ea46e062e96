/*
 * Share result callback: one method gets a result string, the other an error string.
 */
package com.renlara.router.service;

/**
 * 分享结果回调
 */
public interface SocialCallBack {
    void socialSuccessCallBack(String result);

    void socialFailCallBack(String error);
}
