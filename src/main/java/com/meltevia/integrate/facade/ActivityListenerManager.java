package com.meltevia.integrate.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.ActivityListenerAdapter;

/**
 * Activity manager
 *
 */
public final class ActivityListenerManager {

    /*
     * Instance
     */
    private static ActivityListenerManager instance;

    /*
     * Adapter
     */
    private ActivityListenerAdapter adapter;

    /*
     * Initialized
     */
    private boolean initialized = false;

    /*
     * private constructor
     */
    private ActivityListenerManager() {

    }

    /*
     * Gets activity manager instance
     *
     * @return  activity manager instance
     */
    public static ActivityListenerManager getInstance() {
        if (null == instance) {
            instance = new ActivityListenerManager();
        }

        return instance;
    }

    /*
     * Inits activity listener
     */
    public final void init() {
        if (!initialized) {
            initialized = true;

            adapter = (ActivityListenerAdapter) PluginManager.getInstance()
                    .createPlugin(3);
        }
    }

    /*
     * Activity lifeCycle: onCreate
     *
     * @param activity  current activity
     * @param savedInstanceState  saved instance
     */
    public final void onCreate(Activity activity,
                               Bundle savedInstanceState) {
        if (null != adapter) {
            adapter.onCreate(activity, savedInstanceState);
        }
    }

    /*
     * Activity lifeCycle: onPause
     */
    public final void onPause() {
        if (null != adapter) {
            adapter.onPause();
        }
    }

    /*
     * Activity lifeCycle: onResume
     */
    public final void onResume() {
        if (null != adapter) {
            adapter.onResume();
        }
    }

    /*
     * Activity lifeCycle: onRestart
     */
    public final void onRestart() {
        if (null != adapter) {
            adapter.onRestart();
        }
    }

    /*
     * Activity lifeCycle: onStart
     */
    public final void onStart() {
        if (null != adapter) {
            adapter.onStart();
        }
    }

    /*
     * Activity onBackPressed
     */
    public final void onBackPressed() {
        if (null != adapter) {
            adapter.onBackPressed();
        }
    }

    /*
     * Handle Activity backPressed
     */
    public final void handleBackPressed() {
        if (null != adapter) {
            adapter.backPressed();
        }
    }

    /*
     * Activity lifeCycle: onNewIntent
     */
    public final void onNewIntent(Intent newIntent){
        if(null != adapter) {
            adapter.onNewIntent(newIntent);
        }
    }

    /*
     * Activity lifeCycle: onStop
     */
    public final void onStop() {
        if (null != adapter) {
            adapter.onStop();
        }
    }

    /*
     * Activity lifeCycle: onDestroy
     */
    public final void onDestroy() {
        if (null != adapter) {
            adapter.onDestroy();
        }
    }

    /*
     * Activity lifeCycle: attachBaseContext
     *
     * @param newBase  new base context
     */
    public final void attachActivityBaseContext(Context newBase){
        if (null != adapter) {
            adapter.activityAttachBaseContext(newBase);
        }
    }

    /*
     * Activity lifeCycle: onActivityResult
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data  intent data
     */
    public final void onActivityResult(int requestCode,
                                       int resultCode,
                                       Intent data){
        if (null != adapter) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * Activity lifeCycle:onRequestPermissionsResult
     *
     * @param requestCode request code
     * @param permissions  permissions data
     * @param grantResults  the permissions request all results
     */
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults){
        if (null != adapter) {
            adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*
     * Application lifeCycle: onCreate
     *
     * @param app  application instance
     */
    public final void applicationOnCreate(Application app) {
        if (null != adapter) {
            adapter.applicationOnCreate(app);
        }
    }

    /*
     * Application lifeCycle: attachBaseContext
     *
     * @param base  base context
     */
    public final void attachApplicationBaseContext(Context base){
        if (null != adapter) {
            adapter.applicationAttachBaseContext(base);
        }
    }

    /*
     * Application init
     *
     * @param app  application instance
     */
    public final void applicationInit(Application app) {
        if (null != adapter) {
            adapter.applicationInit(app);
        }
    }

    /*
     * Application lifeCycle: onConfigurationChanged
     *
     * @param newConfig  new config
     */
    public final void applicationOnConfigurationChanged(
            Configuration newConfig){
        if (null != adapter) {
            adapter.applicationOnConfigurationChanged(newConfig);
        }
    }

    /*
     * Launch activity lifeCycle:onCreate
     *
     * @param activity  the launch activity instances
     * @param savedInstanceState  saved instance
     */
    public final void launchActivityOnCreate(
            Activity activity, Bundle savedInstanceState) {
        if (null != adapter) {
            adapter.launchActivityOnCreate(activity, savedInstanceState);
        }
    }

    /*
     * Activity lifeCycle: onConfigurationChanged
     *
     * @param newConfig  new config
     */
    public final void activityOnConfigurationChanged( Configuration newConfig){
        if (null != adapter) {
            adapter.activityOnConfigurationChanged(newConfig);
        }
    }

    /*
     * request permission
     *
     * @param activity  current activity
     * @param requestCode  request code
     * @param permissions  permissions names
     */
    public final void requestPermission(Activity activity, int requestCode, String[] permissions){
        if (null != adapter) {
            adapter.requestPermission(activity, requestCode, permissions);
        }
    }

    /*
     * check permission
     *
     * @param activity  current activity
     * @param requestCode  request code
     * @param permissions  permissions names
     */
    public final void checkPermission(Activity activity, int requestCode, String[] permissions){
        if (null != adapter) {
            adapter.checkPermission(activity, requestCode, permissions);
        }
    }

    /*
     * open permission setting
     *
     * @param activity  current activity
     * @param requestCode  request code
     * @param permissions  permissions names
     */
    public final void openPermissionsSetting(Activity activity, int requestCode, String[] permissions){
        if (null != adapter) {
            adapter.openPermissionsSetting(activity, requestCode, permissions);
        }
    }
}
