/*
 * Holds the settings the data SDK is started with: application context, logId, appKey and
 * environment, and derives from the environment both the logger's level and the production flag.
 * The constructor checks logId and appKey by logging errors rather than throwing, so a bad value
 * leaves its field unset. isValid later checks that a context exists, the INTERNET permission is
 * granted and the environment is one of the two known names.
 */
package com.renlara.sdk.data;

import android.content.Context;

import com.renlara.sdk.data.interfaces.ILogger;
import com.renlara.sdk.data.tools.LogLevel;
import com.renlara.sdk.data.tools.RDataFactory;
import com.renlara.sdk.data.tools.Utils;

/**
 * @Description:data配置类
 */

public class RDataConfig {
    /**
     * Only these two strings are accepted by checkEnvironment; anything else, including null,
     * fails validation.
     */
    public static String ENVIRONMENT_SANDBOX = "sandbox";  //测试环境
    public static String ENVIRONMENT_PRODUCTION = "production";//生产环境
    private ILogger logger;
    private Context context;//上下文
    private int logId;//logId
    private String appKey;//appKey
    private String environment;//环境
    private boolean production;//是否生产环境

    /**
     * Example: environment "production" gives LogLevel.SUPRESS and production true, while
     * "sandbox", null or any other string gives LogLevel.DEBUG and production false, so the
     * initial true is always overwritten by setLogLevel.
     */
    public RDataConfig(Context context, int logId, String appKey, String environment) {
        this.logger = RDataFactory.getLogger();
        this.production=true;
        // 确保我们用的是applicationContext
        if (context != null) {
            // The application context is kept instead of the caller's, so an activity passed in is
            // not held by this config.
            context = context.getApplicationContext();
        }
        if (ENVIRONMENT_PRODUCTION.equals(environment)) {
            setLogLevel(LogLevel.SUPRESS, environment);
        } else {
            setLogLevel(LogLevel.DEBUG, environment);
        }
        this.context = context;
        this.environment = environment;
        // If logId is 0, the error is logged, logId stays 0 and appKey is never checked or stored,
        // so getAppKey returns null.
        if (checkLogId(logId, logger)) {
            this.logId = logId;
            // A null or empty appKey is logged and leaves appKey null.
            if (appKey == null || appKey.equals("")) {
                logger.error("appKey cannot null");
            } else {
                this.appKey = appKey;
            }
        }
    }

    /**
     * 校验logId是否为空
     * @param logId loID
     * @param logger 打印
     * @return 状态
     */
    private boolean checkLogId(int logId, ILogger logger) {
        boolean result = false;
        if (logId == 0) {
            logger.error("Missing logId");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 获得logId
     * @return logId
     */
    public int getLogId() {
        return logId;
    }

    /**
     * 设置logId
     * @param logId logId
     */
    public void setLogId(int logId) {
        this.logId = logId;
    }

    /**
     * 获得上下文
     * @return 上下文
     */
    public Context getContext() {
        return context;
    }

    /**
     * 设置上下文
     * @param context 上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获得Appkey
     * @return Appkey
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * 设置Appkey
     * @param appKey Appkey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * 设置日志打印级别
     *
     * @param logLevel    扩展日志打印
     * @param environment 环境
     */
    public void setLogLevel(LogLevel logLevel, String environment) {
        // The same comparison drives both the logger and the production flag, so a later call
        // switches them together; the logLevel argument itself does not affect production.
        logger.setLogLevel(logLevel, RDataConfig.ENVIRONMENT_PRODUCTION.equals(environment));
        production = RDataConfig.ENVIRONMENT_PRODUCTION.equals(environment);
    }

    /**
     * 是否是生产环境
     *
     * @return 生产环境状态
     */
    public boolean isProduction() {
        return production;
    }

    /**
     * 校验上下文
     *
     * @param context 上下文
     * @return 权限状态
     */
    private boolean checkContext(Context context) {
        boolean result = false;
        if (context == null) {
            logger.error("Missing context");
        } else if (!Utils.checkPermission(context, "android.permission.INTERNET")) {
            logger.error("Missing permission: INTERNET");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 配置文件是否合法
     *
     * @return 是否合法
     */
    public boolean isValid() {
        // The context is checked before the environment, so a missing context or permission
        // returns false without logging anything about the environment.
        if (!checkContext(context)) {
            return false;
        }
        return checkEnvironment(environment);
    }

    /**
     * 是否可以进行数据采集
     * @return 是否可以进行数据采集
     */
    public boolean initState(){
        return RDataFactory.getEventSwitches().size() >= 0;
    }

    /**
     * 校验环境
     * @param environment 环境
     * @return 校验状态
     */
    private boolean checkEnvironment(String environment) {
        boolean result = false;
        if (environment == null) {
            logger.error("Missing environment");
        } else if (environment.equals(ENVIRONMENT_SANDBOX)) {
            logger.warnInProduction("SANDBOX: RData is running in Sandbox mode. Use this setting for testing. Don't forget to set the environment to `production` before publishing!");
            result = true;
        } else if (environment.equals(ENVIRONMENT_PRODUCTION)) {
            logger.warnInProduction("PRODUCTION: RData is running in Production mode. Use this setting only for the build that you want to publish. Set the environment to `sandbox` if you want to test your app!");
            result = true;
        } else {
            logger.error("Unknown environment '%s'", environment);
        }
        return result;
    }
}
