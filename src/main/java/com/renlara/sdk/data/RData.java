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
        RDataInstance instance = RData.getDataInstance();
        instance.initSDK(config);
    }

    /**
     * 采集数据事件
     * @param event 事件
     */
    public static void trackEvent(RDataEvent event) {
        RDataInstance instance = RData.getDataInstance();
        instance.trackEvent(event);
    }

    /**
     * Lifecycle methods only forward to the instance; what each one does is decided there.
     */
    public static void onCreate() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onCreate();
    }
    public static void onStart() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onStart();
    }

    public static void onResume() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onResume();
    }

    public static void onPause() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onPause();
    }

    public static void onStop() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onStop();
    }

    public static void onDestroy() {
        RDataInstance dataInstance = RData.getDataInstance();
        dataInstance.onDestroy();
    }

}
