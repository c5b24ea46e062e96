/*
 * Reports login: a LoginResult on success, or channel type, code and message on failure.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.LoginResult;

/**
 * 登录回调
 */
public interface GameLoginCallBack {
    void loginSuccess(LoginResult result);
    void loginFail(int channelType, int code, String msg);
}
