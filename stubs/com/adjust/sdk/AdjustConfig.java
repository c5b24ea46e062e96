package com.adjust.sdk;

import android.content.Context;

/** Stand-in for the Adjust SDK's AdjustConfig: the app token, environment, log level and secret. */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public final String appToken;
    public final String environment;
    public LogLevel logLevel;
    public long[] appSecret;

    /**
     * The context and allowSuppressLogLevel are ignored here, unlike the real Adjust constructor.
     */
    public AdjustConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        appSecret = new long[]{secretId, info1, info2, info3, info4};
    }
}
