/*
 * Forwards the application's lifecycle callbacks to the SdkManager singleton. On create, it also
 * starts the RData analytics and an optional crash reporter, both configured from manifest
 * meta-data read through MelteviaSDK.getData. The public static methods let a host application
 * that cannot extend this class make the same calls from its own callbacks. Android calls
 * attachBaseContext before onCreate, so the SDK's applicationInit and attachBaseContext hooks run
 * before onApplicationCreate and before either reporter is started.
 */
package com.meltevia.integrate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.meltevia.integrate.core.SdkManager;
import com.renlara.sdk.data.RData;
import com.renlara.sdk.data.RDataConfig;

import java.lang.reflect.Method;

/**
 * 放一些比较敏感的初始化设置
 * <p>
 * <meta-data android:name="isDebug" android:value="1" />
 * <meta-data android:name="logAppKey" android:value="" />
 * <meta-data android:name="logId" android:value="" />
 * <meta-data android:name="buglyAppId" android:value=""/>
 */
public class MelteViaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        applicationOnCreate(this);
    }

    /**
     * application onCreate of SDK
     */
    public static void applicationOnCreate(Application application) {
        // The SDK manager is notified first and the two reporters follow, each in its own try
        // block so that a failure in one does not stop the other.
        SdkManager.getInstance().onApplicationCreate(application);
        initRData(application);
        initBugly(application);
    }

    /**
     * RData SDK 初始化
     *
     * @param application
     */
    private static void initRData(Application application) {
        try {
            String debug = MelteviaSDK.getData(application).getValue("isDebug");
            // logId must be a decimal integer string; otherwise parseInt throws and the catch
            // below skips the whole RData setup.
            int appId = Integer.parseInt(MelteviaSDK.getData(application).getValue("logId"));
            String appKey = MelteviaSDK.getData(application).getValue("logAppKey");
            String pattern = "1";
            // Only the exact value "1" selects the sandbox environment; any other value selects
            // production.
            if (pattern.equals(debug)) {
                pattern = RDataConfig.ENVIRONMENT_SANDBOX;
            } else {
                pattern = RDataConfig.ENVIRONMENT_PRODUCTION;
            }
            RDataConfig config = new RDataConfig(application, appId, appKey, pattern);
            RData.initSDK(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bugly stats
     *
     * @param application
     */
    private static void initBugly(Application application) {
        try {
            String debug = MelteviaSDK.getData(application).getValue("isDebug");
            boolean isDebug = false;
            if (debug.equals("1")) {
                isDebug = true;
            }
            // An empty crash-report id leaves reporting off; a non-empty id is passed with the
            // debug flag to the static initCrashReport(Context, String, boolean).
            String appid = MelteviaSDK.getData(application.getApplicationContext()).getValue("buglyAppId");
            if (!TextUtils.isEmpty(appid)) {
                // loaded by reflection so the app still runs without Bugly
                Class<?> cls = Class.forName("com.tencent.bugly.crashreport.CrashReport");
                Method method = cls.getMethod("initCrashReport", Context.class, String.class, boolean.class);
                // The receiver is null because the method is static; any reflection failure lands
                // in the catch and is only printed.
                method.invoke(null, application.getApplicationContext(), appid, isDebug);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The SDK's init hook runs before it receives the base context, and both run ahead of
        // onCreate.
        applicationInit(this);
        applicationAttachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applicationOnConfigurationChanged(newConfig);
    }

    /**
     * application attachBaseContext of SDK
     */
    public static void applicationAttachBaseContext(Context base) {
        SdkManager.getInstance().attachBaseContext(base);
    }

    /**
     * application init of SDK
     */
    public static void applicationInit(Application base) {
        SdkManager.getInstance().applicationInit(base);
    }

    /**
     * application onConfigurationChanged of SDK
     */
    public static void applicationOnConfigurationChanged(Configuration config) {
        SdkManager.getInstance().applicationOnConfigurationChanged(config);
    }

}
