/*
 * Reports opening the personal center as a code and message pair.
 */
package com.meltevia.integrate.callback;

/**
 * 个人中心回调
 */
public interface OpenPersonalCenterCallback {
    void openPersonalCenterBack(int code, String msg);
}
