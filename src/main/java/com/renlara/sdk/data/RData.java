/*
 * Static entry point that forwards initialization, event tracking and host lifecycle callbacks to
 * one shared RDataInstance, created lazily on first use. Every call goes through getDataInstance,
 * so calls made before initSDK still reach the same instance.
 */
package com.renlara.sdk.data;

import com.renlara.sdk.data.tools.RDataInstance;

/**
 * @Description: data对外操作类
 */
public class RData {
    private static RDataInstance dataInstance;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls return the
     * cached one.
     */
    public synchronized static RDataInstance getDataInstance() {
        if (dataInstance == null) {
            dataInstance = new RDataInstance();
        }
        return dataInstance;
    }

    /**
     * 初始化
     * @param config 配置文件
     */
    public static void initSDK(RDataConfig config) {
        RData.getDataInstance().initSDK(config);
    }

    /**
     * 采集数据事件
     * @param event 事件
     */
    public static void trackEvent(RDataEvent event) {
        RData.getDataInstance().trackEvent(event);
    }

    /**
     * Lifecycle methods only forward to the instance; what each one does is decided there.
     */
    public static void onCreate() {
        RData.getDataInstance().onCreate();
    }
    public static void onStart() {
        RData.getDataInstance().onStart();
    }

    public static void onResume() {
        RData.getDataInstance().onResume();
    }

    public static void onPause() {
        RData.getDataInstance().onPause();
    }

    public static void onStop() {
        RData.getDataInstance().onStop();
    }

    public static void onDestroy() {
        RData.getDataInstance().onDestroy();
    }

}
