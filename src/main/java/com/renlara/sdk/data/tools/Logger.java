/*
 * Writes formatted messages to logcat under Constants.LOGTAG and drops those below the current
 * level, which starts at INFO. The level can be set directly or by name until lockLogLevel freezes
 * it.
 */
package com.renlara.sdk.data.tools;

import android.util.Log;

import com.renlara.sdk.data.interfaces.Constants;
import com.renlara.sdk.data.interfaces.ILogger;

import java.util.Locale;

/**
 * @Description: 日志打印, 低于当前级别的日志不打印
 */
public class Logger implements ILogger {
    private LogLevel logLevel = LogLevel.INFO;
    private boolean logLevelLocked = false;

    @Override
    public void verbose(String msg, Object... args) {
        log(LogLevel.VERBOSE, msg, args);
    }

    @Override
    public void debug(String msg, Object... args) {
        log(LogLevel.DEBUG, msg, args);
    }

    @Override
    public void info(String msg, Object... args) {
        log(LogLevel.INFO, msg, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        log(LogLevel.WARN, msg, args);
    }

    @Override
    public void warnInProduction(String msg, Object... args) {
        // RDataConfig already picks SUPRESS for production, so this follows the level like warn.
        log(LogLevel.WARN, msg, args);
    }

    @Override
    public void error(String msg, Object... args) {
        log(LogLevel.ERROR, msg, args);
    }

    @Override
    public void Assert(String msg, Object... args) {
        log(LogLevel.ASSERT, msg, args);
    }

    @Override
    public void setLogLevel(LogLevel logLevel, boolean production) {
        // The production flag plays no part, and a null level is ignored.
        if (!logLevelLocked && logLevel != null) {
            this.logLevel = logLevel;
        }
    }

    @Override
    public void setLogLevelString(String logLevelString, boolean production) {
        try {
            // Locale.US makes names such as "info" match in every default locale. An unknown or
            // null name leaves the level unchanged and logs an error, which is itself subject to
            // the current level.
            setLogLevel(LogLevel.valueOf(logLevelString.toUpperCase(Locale.US)), production);
        } catch (Exception e) {
            error("Malformed logLevel '%s'", logLevelString);
        }
    }

    @Override
    public void lockLogLevel() {
        logLevelLocked = true;
    }

    private void log(LogLevel level, String msg, Object... args) {
        // Example: with the level at WARN (5), debug (3) is dropped and error (6) prints.
        if (level.androidLogLevel < logLevel.androidLogLevel) {
            return;
        }
        String text = msg;
        if (args != null && args.length > 0) {
            try {
                // A message whose format does not fit its arguments is printed raw instead of
                // throwing.
                text = String.format(Locale.US, msg, args);
            } catch (Exception e) {
                text = msg;
            }
        }
        // String.valueOf turns a null message into "null".
        Log.println(level.androidLogLevel, Constants.LOGTAG, String.valueOf(text));
    }
}
