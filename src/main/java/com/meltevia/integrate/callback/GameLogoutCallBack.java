/*
 * Has one method, called when logout succeeds, and no failure method.
 */
package com.meltevia.integrate.callback;

/**
 * 登出回调
 */
public interface GameLogoutCallBack {
    void logoutSuccessCallback();
}
