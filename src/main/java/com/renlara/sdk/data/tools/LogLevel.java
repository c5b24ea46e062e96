/*
 * Log thresholds tied to android.util.Log priorities; SUPRESS uses 8, above ASSERT's 7, so no
 * message reaches it.
 */
package com.renlara.sdk.data.tools;

import android.util.Log;

/**
 * @Description: 日志级别, SUPRESS 关闭全部日志
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT), SUPRESS(8);

    final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
