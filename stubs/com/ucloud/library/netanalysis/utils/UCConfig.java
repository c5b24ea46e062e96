package com.ucloud.library.netanalysis.utils;

/** Stand-in for UCloud's network-analysis config (log level, logging on); the stand-in logs nothing of its own. */
public class UCConfig {
    public enum LogLevel {
        RELEASE
    }

    public UCConfig(LogLevel logLevel, boolean logEnable) {
    }
}
