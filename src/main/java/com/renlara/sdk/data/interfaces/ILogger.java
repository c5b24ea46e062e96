/*
 * Logging contract used across the SDK: printf-style messages with format arguments at levels from
 * verbose to assert, plus setting the level from a LogLevel or a string together with a production
 * flag.
 */
package com.renlara.sdk.data.interfaces;

import com.renlara.sdk.data.tools.LogLevel;

public interface ILogger {
    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void warnInProduction(String msg, Object... args);

    void error(String msg, Object... args);

    void Assert(String msg, Object... args);

    void setLogLevel(LogLevel logLevel,boolean production);

    void setLogLevelString(String logLevelString,boolean production);

    void lockLogLevel();
}
