/*
 * Relays activity lifecycle callbacks into the SDK's upload flow. init stores the config,
 * initializes the request handler taken from RDataFactory and registers the config with the
 * factory, and trackEvent hands each event to that handler. onStart and onPause flush cached
 * events through the cache package handler. onResume, onPause and onStop set the shared
 * RDataFactory.heartBeatResume flag. init must run first, because trackEvent, onStart, onResume
 * and onPause all read config.
 */
package com.renlara.sdk.data.handler;

import android.content.Intent;

import com.renlara.sdk.data.HeartBeatJobIntentService;
import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.data.interfaces.IActivityHandler;
import com.renlara.sdk.data.interfaces.IPackageHandler;
import com.renlara.sdk.data.tools.RDataFactory;

public class ActivityHandler implements IActivityHandler {

    private RDataConfig config;
    private IPackageHandler packageHandler;

    @Override
    public void init(RDataConfig config) {
        this.config = config;
        packageHandler = RDataFactory.getRequestEventHandler();
        packageHandler.init(config);
        RDataFactory.setDataConfig(config);
    }

    @Override
    public void trackEvent(RDataEvent event) {
        // The handler is fetched from the factory again on every call instead of reusing the one
        // stored by init.
        packageHandler = RDataFactory.getRequestEventHandler();
        packageHandler.sendPackage(config.getContext(), event);
    }

    @Override
    public void onCreate() {
        RDataFactory.getLogger().debug("onCreate");
    }

    @Override
    public void onStart() {
        sendCacheEvent();
        RDataFactory.getLogger().debug("onStart");
    }

    private void sendCacheEvent() {
        IPackageHandler cachePackageHandler = RDataFactory.getCachePackageHandler();
        // The cache upload is given the application context rather than the context held in the
        // config.
        cachePackageHandler.sendPackage(config.getContext().getApplicationContext());
    }

    @Override
    public void onResume() {
        RDataFactory.getLogger().debug("onResume");
        // Set before the check below, so the flag reads true even when no heartbeat has started
        // yet.
        RDataFactory.heartBeatResume = true;
        if (RDataFactory.heartBeatStarted) {//开始上报后, 在进入onResume 方法去上报心跳信息
            Intent intent = new Intent();
            HeartBeatJobIntentService.enqueueWork(config.getContext(), intent);
        }
    }

    @Override
    public void onPause() {
        sendCacheEvent();
        RDataFactory.heartBeatResume = false;
        RDataFactory.getLogger().debug("onPause");
    }

    @Override
    public void onStop() {
        RDataFactory.heartBeatResume = false;
        RDataFactory.getLogger().debug("onStop");
    }

    @Override
    public void onDestroy() {
        RDataFactory.getLogger().debug("onDestroy");
    }
}
