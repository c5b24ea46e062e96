/*
 * Reports the checked login: a LoginResult on success, or login way, code and message.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.LoginResult;

/**
 * 渠道登录校验后的回调
 */
public interface LoginExCallback {
    void loginExSuccess(LoginResult result);
    void loginExFail(int loginWay, int code, String msg);
}
