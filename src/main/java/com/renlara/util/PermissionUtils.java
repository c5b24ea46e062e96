/*
 * Asks for runtime permissions on behalf of the SDK's own pages and answers an AskPermissionCallBack
 * with true when all are granted. The Activity that asked must pass its onRequestPermissionsResult
 * here.
 */
package com.renlara.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.renlara.netbeans.Road7CallManager;
import com.renlara.sdk.utils.interfaces.AskPermissionCallBack;

/**
 * Singleton for the permission flow. The pending callback is not kept here: it is handed to
 * Road7CallManager on a request and read back from there when the Activity forwards the answer.
 */
public class PermissionUtils {
    /**
     * onRequestPermissionsResult ignores results that carry any other request code, so the
     * Activity's answers to its own requests pass through untouched.
     */
    private static final int REQUEST_CODE = 127;
    private static PermissionUtils instance;

    /**
     * Creates the single instance on first use. The method is synchronized so two threads calling
     * at once cannot build two instances.
     */
    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    public void requestPermission(Activity activity, String[] permissions, AskPermissionCallBack callBack) {
        // When everything is already granted, the callback answers true at once and no system
        // dialog or stored callback is involved. An empty array also counts as granted.
        if (granted(activity, permissions)) {
            callBack.result(true);
            return;
        }
        // Stored before the request so that onRequestPermissionsResult can find the callback when
        // the Activity passes the answer on.
        Road7CallManager.getInstance().setAskPermissionCallBack(callBack);
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void requestPermission(Activity activity, String permission, AskPermissionCallBack callBack) {
        requestPermission(activity, new String[]{permission}, callBack);
    }

    public boolean hasSDCardReadAndWritePermission(Context context) {
        return granted(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AskPermissionCallBack callBack = Road7CallManager.getInstance().getAskPermissionCallBack();
        // Checked before the callback is cleared, so a result for another request code leaves the
        // pending callback in place.
        if (requestCode != REQUEST_CODE || callBack == null) {
            return;
        }
        // Cleared before answering. A repeated result with this code then finds null and returns
        // instead of answering twice.
        Road7CallManager.getInstance().setAskPermissionCallBack(null);
        // Starts false when the result array is empty, so that case answers false. For example,
        // results {GRANTED, DENIED} end false and {GRANTED, GRANTED} end true.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        callBack.result(all);
    }

    /**
     * Stops at the first permission not granted, and returns true for an empty array.
     */
    private static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
