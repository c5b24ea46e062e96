/*
 * Receives the file path of a captured screenshot as a string.
 */
package com.meltevia.integrate.callback;

/**
 * 截屏回调
 */
public interface ScreenShotCallBack {
    void getScreenShotPath(String path);
}
