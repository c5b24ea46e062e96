/*
 * Signals an account switch through a single boolean flag, isOn.
 */
package com.meltevia.integrate.callback;

/**
 * 切换账号通知
 */
public interface SDKSwitchCallBack {
    void doSwitch(boolean isOn);
}
