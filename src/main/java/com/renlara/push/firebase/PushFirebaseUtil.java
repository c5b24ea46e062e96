/*
 * Provides a lazily created shared helper that reads the current Firebase registration token and
 * checks whether Google Play services can be used on this device.
 */
package com.renlara.push.firebase;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

public class PushFirebaseUtil {
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PushFirebaseUtil getInstance() {
        if (instance == null) {
            instance = new PushFirebaseUtil();
        }
        return instance;
    }

    private static PushFirebaseUtil instance = null;

    private static final String TAG = "Road7_Push";

    /**
     * Returns whatever token the instance-ID library holds at the moment. The result can be null
     * if no token has been issued yet.
     */
    public String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    //检查 google 服务可用性
    public boolean isEnable(Context context) {
        int ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext());
        // Starts false, so SERVICE_MISSING, SERVICE_DISABLED, SERVICE_INVALID and any status not
        // listed below all report unavailable.
        boolean enabled = false;
        switch (ret) {
            case ConnectionResult.SUCCESS:
                Log.e(TAG, "google service is success");
                enabled = true;
                break;
            case ConnectionResult.SERVICE_MISSING:
                Log.e(TAG, "google service is missing");
                break;
            // SUCCESS is not the only status that counts as enabled: version update required,
            // updating and missing permission also set the flag to true. Each case logs its status
            // under TAG.
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                Log.e(TAG, "google service version update required");
                enabled = true;
                break;
            case ConnectionResult.SERVICE_DISABLED:
                Log.e(TAG, "google service is disabled");
                break;
            case ConnectionResult.SERVICE_INVALID:
                Log.e(TAG, "google service is invalid");
                break;
            case ConnectionResult.SERVICE_UPDATING:
                Log.e(TAG, "google service is updating");
                enabled = true;
                break;
            case ConnectionResult.SERVICE_MISSING_PERMISSION:
                Log.e(TAG, "google service is missing permission");
                enabled = true;
                break;
            default:
                break;
        }
        return enabled;
    }
}
