/*
 * Reports whether the device has an active network. A null context, a missing ConnectivityManager
 * or no active network all count as offline.
 */
package com.renlara.achievement.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * getActiveNetworkInfo needs the network-state permission, which the host app must declare for
     * this call to work.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkinfo = cm.getActiveNetworkInfo();
                if (networkinfo != null) {
                    return networkinfo.isAvailable();
                }
            }
        }
        return false;
    }
}
