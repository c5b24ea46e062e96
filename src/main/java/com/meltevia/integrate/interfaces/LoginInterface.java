/*
 * Login operations: show a login screen of a given type, report a successful login with a
 * callback, and log in automatically.
 */
package com.meltevia.integrate.interfaces;

import android.app.Activity;

import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.LoginExCallback;

/**
 * @Title: LoginInterface
 */
public interface LoginInterface {
    void showLogin(Activity context, int type);
    void loginSuccess(LoginResult loginResult, LoginExCallback loginExCallback);
    void autoLogin(Activity context);
}
