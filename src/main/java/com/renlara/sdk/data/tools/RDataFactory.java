/*
 * Process-wide registry that hands out one shared instance of each SDK component: the logger, the
 * activity handler, and three package handlers for requests, cached data and heartbeats. Each
 * getter builds its object on the first call and returns the same object afterwards, so all
 * callers share state through these static fields. It also holds the current RDataConfig and the
 * event switch list, plus two heartbeat flags.
 */
package com.renlara.sdk.data.tools;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.bean.EventSwitch;
import com.renlara.sdk.data.handler.ActivityHandler;
import com.renlara.sdk.data.handler.CacheDataHandler;
import com.renlara.sdk.data.handler.HeartBeatHandler;
import com.renlara.sdk.data.handler.RequestEventHandler;
import com.renlara.sdk.data.interfaces.IActivityHandler;
import com.renlara.sdk.data.interfaces.ILogger;
import com.renlara.sdk.data.interfaces.IPackageHandler;

import java.util.ArrayList;
import java.util.List;

public class RDataFactory {
    private static IActivityHandler activityHandler;
    private static IPackageHandler requestEventHandler;
    private static IPackageHandler cachePackageHandler;
    private static IPackageHandler heartbeatPackageHandler;
    private static ILogger logger = null;
    /**
     * Public volatile flags so that a write on one thread is seen by readers on other threads;
     * this class only declares them.
     */
    public static  volatile boolean heartBeatStarted = false;
    public static  volatile boolean heartBeatResume = false;
    /**
     * Null until setDataConfig is called; getDataConfig has no lazy default.
     */
    private static RDataConfig dataConfig;
    private static List<EventSwitch> eventSwitches;

    public static ILogger getLogger() {
        if (logger == null) {
            logger = new Logger();
        }
        return logger;
    }

    public static IActivityHandler getActivityHandler() {
        if (activityHandler == null) {
            activityHandler = new ActivityHandler();
        }
        return activityHandler;
    }

    public static IPackageHandler getRequestEventHandler() {
        if (requestEventHandler == null) {
            requestEventHandler = new RequestEventHandler();
        }
        return requestEventHandler;
    }

    public static IPackageHandler getCachePackageHandler() {
        if (cachePackageHandler == null) {
            cachePackageHandler = new CacheDataHandler();
        }
        return cachePackageHandler;
    }

    public static IPackageHandler getHeartbeatPackageHandler() {
        if (heartbeatPackageHandler == null) {
            heartbeatPackageHandler = new HeartBeatHandler();
        }
        return heartbeatPackageHandler;
    }

    public static List<EventSwitch> getEventSwitches() {
        // Created empty on first access; callers receive the live list, not a copy.
        if (eventSwitches == null) {
            eventSwitches = new ArrayList<>();
        }
        return eventSwitches;
    }


    public static void setDataConfig(RDataConfig dataConfig) {
        RDataFactory.dataConfig = dataConfig;
    }

    public static RDataConfig getDataConfig() {
        return dataConfig;
    }
}
