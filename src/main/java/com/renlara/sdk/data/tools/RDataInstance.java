/*
 * Public entry point that an app calls to start the SDK, record custom events and forward
 * lifecycle callbacks. initSDK must succeed first: it stores the config and initializes the shared
 * activity handler from RDataFactory. Every later call passes through checkConfig and then
 * delegates to that same shared handler.
 */
package com.renlara.sdk.data.tools;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.data.interfaces.IActivityHandler;

/**
 * @Description: 对外接口
 */
public class RDataInstance {

    private IActivityHandler activityHandler;
    private RDataConfig dataConfig;

    /**
     * Volatile so that a value set by initSDK on one thread is visible to initStatus() callers on
     * other threads.
     */
    private volatile boolean initStatus = false;

    public void initSDK(RDataConfig dataConfig) {
        if (initStatus) {
            RDataFactory.getLogger().error("RDataConfig already initialized");
        } else if (dataConfig == null) {
            RDataFactory.getLogger().error("RDataConfig missing");
        } else {
            // The config is kept even when isValid fails below, so later calls are then gated by
            // its initState.
            this.dataConfig = dataConfig;
            if (!dataConfig.isValid()) {
                RDataFactory.getLogger().error("RDataConfig not initialized correctly");
            } else {
                activityHandler = RDataFactory.getActivityHandler();
                activityHandler.init(dataConfig);
                // Set only after the handler has been initialized; any further initSDK call then
                // only logs an error.
                initStatus = true;
            }

        }
    }

    public boolean initStatus() {
        return initStatus;
    }


    /**
     * Returns false and logs when initSDK never stored a config or the stored config's initState
     * is false; it does not read initStatus.
     */
    private boolean checkConfig() {
        boolean notSkip = true;
        if (dataConfig == null) {
            RDataFactory.getLogger().error("RDataConfig missing");
            notSkip = false;
        } else if (!dataConfig.initState()) {
            RDataFactory.getLogger().error("RDataConfig not initialized correctly");
            notSkip = false;
        }
        return notSkip;
    }


    /**
     * 自定义事件
     */
    public void trackEvent(RDataEvent dataEvent) {


        if (checkConfig()) {
            if (dataEvent == null) {
                RDataFactory.getLogger().error("RDataEvent null");
                return;
            }
            // Fetched from the factory each time, which returns the same instance that initSDK
            // initialized.
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.trackEvent(dataEvent);

        }
    }

    /**
     * 生命周期开始
     */
    public void onCreate() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onCreate();
        }
    }

    public void onStart() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onStart();
        }
    }

    public void onResume() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onResume();
        }
    }

    public void onPause() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onPause();
        }
    }

    public void onStop() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onStop();
        }
    }

    public void onDestroy() {
        if (checkConfig()) {
            activityHandler = RDataFactory.getActivityHandler();
            activityHandler.onDestroy();
        }
    }

}
