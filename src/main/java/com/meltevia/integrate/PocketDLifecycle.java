/*
 * Forwards the host activity's and application's lifecycle, permission, result, intent and
 * configuration callbacks to the PocketSDK singleton. The permission request and check methods
 * first record a game event through the platform and then call PermissionUtils, while opening
 * permission settings skips the event. PocketSDK decides what a back press does. The result it
 * passes back either runs the adapter's default back handling or asks the game to exit through
 * SDKHelper.
 */
package com.meltevia.integrate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.meltevia.integrate.adapter.ActivityListenerAdapter;
import com.meltevia.integrate.helper.SDKHelper;
import com.meltevia.integrate.interfaces.BackCallBack;
import com.meltevia.integrate.sdk.PocketSDK;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.permissions.PermissionUtils;
import com.renlara.sdk.utils.DateUtil;

public class PocketDLifecycle extends ActivityListenerAdapter {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        PocketSDK.getInstance().onCreate(activity, savedInstanceState);
    }

    @Override
    public void onPause() {
        PocketSDK.getInstance().onPause();
    }

    @Override
    public void onResume() {
        PocketSDK.getInstance().onResume();
    }

    @Override
    public void onStop() {
        PocketSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy() {
        PocketSDK.getInstance().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to PocketSDK, not to PermissionUtils, even though PermissionUtils
        // makes the requests in the methods below.
        PocketSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermission(Activity activity, int requestCode, String[] permissionMust) {
        GameRoleBean bean = new GameRoleBean();
        // Event 10 with init_event "7" is sent with the current formatted time before the
        // permission request is made.
        bean.setInit_event("7");
        EvveNixGameEventPlatform.getInstance(activity).gameEvent(10, bean, DateUtil.getCurrentTimeFormat());
        PermissionUtils.getInstance().requestPermission(activity, requestCode, permissionMust);
    }

    @Override
    public void checkPermission(Activity activity, int requestCode, String[] permissionMust) {
        GameRoleBean bean = new GameRoleBean();
        // Uses the same event code as requestPermission but with init_event "9", recorded before
        // the check runs.
        bean.setInit_event("9");
        EvveNixGameEventPlatform.getInstance(activity).gameEvent(10, bean, DateUtil.getCurrentTimeFormat());
        PermissionUtils.getInstance().checkPermission(activity, requestCode, permissionMust);
    }

    @Override
    public void openPermissionsSetting(Activity activity, int requestCode, String[] permissionMust) {
        // No game event is recorded on this path.
        PermissionUtils.getInstance().openPermissionsSetting(activity, requestCode, permissionMust);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PocketSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void launchActivityOnCreate(Activity activity, Bundle savedInstanceState) {
        // Only the inherited behaviour runs; PocketSDK is not notified of the launch activity's
        // creation.
        super.launchActivityOnCreate(activity, savedInstanceState);
    }

    @Override
    public void applicationOnCreate(Application application) {
        PocketSDK.getInstance().applicationOnCreate(application);
    }

    @Override
    public void applicationAttachBaseContext(Context base) {
        PocketSDK.getInstance().applicationAttachBaseContext(base);
    }

    @Override
    public void onRestart() {
        PocketSDK.getInstance().onRestart();
    }

    @Override
    public void onStart() {
        PocketSDK.getInstance().onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        PocketSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void activityAttachBaseContext(Context base) {
        PocketSDK.getInstance().activityAttachBaseContext(base);
    }

    @Override
    public void applicationInit(Application application) {
        PocketSDK.getInstance().applicationInit(application);
    }

    @Override
    public void applicationOnConfigurationChanged(Configuration config) {
        PocketSDK.getInstance().applicationOnConfigurationChanged(config);
    }

    @Override
    public void activityOnConfigurationChanged(Configuration config) {
        PocketSDK.getInstance().activityOnConfigurationChanged(config);
    }

    @Override
    public void backPressed() {
        // The outcome depends on the result PocketSDK passes to this callback, not on a return
        // value.
        PocketSDK.getInstance().backPressed(new BackCallBack() {
            @Override
            public void onResult(int result) {
                // Result 0 keeps the default back behaviour; any other value, such as 1, ends the
                // game through SDKHelper.gameExit.
                if (result == 0) {
                    superBackPressed();
                } else {
                    SDKHelper.gameExit();
                }
            }
        });
    }

    /**
     * Gives the anonymous callback a way to reach the adapter's own backPressed, which the
     * override above hides.
     */
    private void superBackPressed() {
        super.backPressed();
    }
}
