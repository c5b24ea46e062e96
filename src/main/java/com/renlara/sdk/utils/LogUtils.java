/*
 * Writes debug and error messages under one tag, and only while the shared isDebug flag is true.
 */
package com.renlara.sdk.utils;

import android.util.Log;

/**
 * 用于打印日志
 */
public class LogUtils {

    /**
     * 用于标识类
     */
    public static final String TAG = "SDKUtils";

    /**
     * Off by default; any caller can set it at runtime to enable both d and e.
     */
    public static boolean isDebug = false;

    public static void d(String message) {
        if (isDebug)
            Log.d(TAG, message);
    }

    public static void e(String message) {
        if (isDebug)
            Log.e(TAG, message);
    }
}
