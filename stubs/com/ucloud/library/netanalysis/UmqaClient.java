package com.ucloud.library.netanalysis;

import android.content.Context;
import android.util.Log;

import com.ucloud.library.netanalysis.callback.OnSdkListener;
import com.ucloud.library.netanalysis.module.UCSdkStatus;
import com.ucloud.library.netanalysis.module.UserDefinedData;
import com.ucloud.library.netanalysis.utils.UCConfig;

import java.util.List;

/**
 * Stand-in for UCloud's network-analysis client (a network-probe service, not served): it logs the
 * settings it is given and probes nothing. init needs a key and secret; register works only after
 * init and reports REGISTER_SUCCESS to the listener; destroy undoes init.
 */
public class UmqaClient {
    private static boolean initialized;

    public static boolean init(Context context, String appKey, String appSecret) {
        if (appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
            throw new IllegalArgumentException("appKey and appSecret must be set");
        }
        initialized = true;
        return true;
    }

    public static void setCustomIps(List<String> ips) {
        Log.i("UmqaClient", "custom ips " + ips);
    }

    public static void setUserDefinedData(UserDefinedData data) {
        Log.i("UmqaClient", "user data " + data);
    }

    public static boolean register(OnSdkListener listener, UCConfig config) {
        if (!initialized) {
            return false;
        }
        listener.onRegister(UCSdkStatus.REGISTER_SUCCESS);
        return true;
    }

    public static void unregister() {
        Log.i("UmqaClient", "unregistered");
    }

    public static void destroy() {
        initialized = false;
    }
}
