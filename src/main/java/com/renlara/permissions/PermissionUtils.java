/*
 * Wraps Android runtime permission requests for a game and reports each outcome as a string code
 * through SDKHelper callbacks. requestPermission asks only for the permissions not yet held, and
 * answers through askPermissionCallback either at once or later from onRequestPermissionsResult.
 * checkPermission only inspects the grant state and answers through checkPermissionCallback.
 * openPermissionsSetting opens the app's system settings page and saves its arguments, so
 * onActivityResult can re-run checkPermission on return. The host Activity must forward its
 * onRequestPermissionsResult and onActivityResult calls to this shared instance for those paths to
 * complete.
 */
package com.renlara.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.meltevia.integrate.helper.SDKHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private static PermissionUtils instance;
    /**
     * Codes 124 and 125 are both accepted by onRequestPermissionsResult, while 126 marks the
     * return from the settings screen in onActivityResult.
     */
    private final int SDK_REQUEST_MUTIPLE_PERMISSION = 124;
    private final int GAME_REQUEST_MUTIPLE_PERMISSION = 125;
    private final int OPEN_SETTINGS = 126;

    /**
     * Holds the last Activity given to requestPermission or checkPermission. The rationale checks
     * and the settings re-check run against it, and results are ignored while it is null.
     */
    private Activity mContext;
    private PermissionUtils() {

    }

    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public void requestPermission(Activity context, int requestCode, String[] reqPermissions) {
        this.mContext = context;
        Log.e("SDKUtils", "--->requestPermission");
        // Below API 23 permissions are granted at install time, so success is reported without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequest = new ArrayList<>();
            for (String permission : reqPermissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest.add(permission);
                }
            }
            // When every permission is already held, no dialog is shown and "0" is reported at
            // once.
            if (!needRequest.isEmpty()) {
                // The request always goes out with code 125, so the answer passes the filter in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(context, needRequest.toArray(new String[needRequest.size()]), GAME_REQUEST_MUTIPLE_PERMISSION);
            } else {
                SDKHelper.askPermissionCallback("0");
                Log.e("SDKUtils", "--->askPermissionCallback");
            }
        } else {
            // 低版本默认一个已经授予了权限
            SDKHelper.askPermissionCallback("0");
            Log.e("SDKUtils", "--->askPermissionCallback");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode != SDK_REQUEST_MUTIPLE_PERMISSION && requestCode != GAME_REQUEST_MUTIPLE_PERMISSION) || mContext == null) {
            return;
        }
        boolean isAllOk = true;
        boolean openSettings = false;
        List<String> denyPermissions = new ArrayList<>();
        switch (requestCode) {
            case SDK_REQUEST_MUTIPLE_PERMISSION:
            case GAME_REQUEST_MUTIPLE_PERMISSION:
                // permissions and grantResults are parallel arrays, so index i pairs each result
                // with its permission name.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isAllOk = false;
                        denyPermissions.add(permissions[i]);
                    }
                }
                break;
            default:
                break;
        }
        if (isAllOk) {
            SDKHelper.askPermissionCallback("0");
            Log.e("SDKUtils", "--->askPermissionCallback");
        } else {
            // A denied permission whose rationale can no longer be shown typically was refused
            // with "don't ask again", and one such entry is enough for "2" (go to settings). For
            // example, CAMERA denied with rationale true plus LOCATION denied with rationale false
            // gives "2", while CAMERA alone gives "1".
            for (String permission : denyPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mContext,  permission)) {
                    openSettings = true;
                }
            }
            if (openSettings) {
                SDKHelper.askPermissionCallback("2");
                Log.e("SDKUtils", "--->askPermissionCallback");
            } else {
                SDKHelper.askPermissionCallback("1");
                Log.e("SDKUtils", "--->askPermissionCallback");
            }
        }
    }

    /**
     * These are saved by openPermissionsSetting and replayed by onActivityResult.
     */
    private int settingsRequestCode = 0;
    private String[] settingsPermissions;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the grant state is re-read, so the answer arrives through checkPermissionCallback
        // rather than askPermissionCallback.
        if (requestCode == OPEN_SETTINGS && settingsPermissions != null) {
            checkPermission(mContext, settingsRequestCode, settingsPermissions);
        }
    }

    public void checkPermission(Activity activity, int requestCode, String[] permissions) {
        this.mContext = activity;
        Log.e("SDKUtils", "--->checkPermission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequest = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest.add(permission);
                }
            }
            if (!needRequest.isEmpty()) {
                // 1.需要再次弹窗
                SDKHelper.checkPermissionCallback("1");
                Log.e("SDKUtils", "--->checkPermissionCallback");
            } else {
                // 0.不需要再次弹窗
                SDKHelper.checkPermissionCallback("0");
                Log.e("SDKUtils", "--->checkPermissionCallback");
            }
        } else {
            SDKHelper.checkPermissionCallback("0");
            Log.e("SDKUtils", "--->checkPermissionCallback");
        }
    }

    public void openPermissionsSetting(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings action at this app's own details page.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        settingsRequestCode = requestCode;
        settingsPermissions = permissions;
        activity.startActivityForResult(intent, OPEN_SETTINGS);
    }

}
