/*
 * Static helpers that ask Android system services about connectivity and the mobile carrier. Each
 * looks up a service from the given Context and falls back to a default (false, null or an empty
 * string) when that service is unavailable.
 */
package com.renlara.sdk.data.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkUtil {
    /**
     * 检查当前网络是否可用
     *
     * @param context context
     * @return true or false
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnect(Context context) {
        //连接管理者
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // True only when there is an active network in state CONNECTED; a missing service, no
        // active network, or a connecting or suspended state gives false.
        return (networkInfo != null
                && networkInfo.getState() != null
                && networkInfo.getState() != NetworkInfo.State.DISCONNECTED &&
                networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * 判断当前的网络状态是wifi还是移动网络
     */
    @SuppressLint("MissingPermission")
    public static boolean isWifiConnect(Context context) {
        boolean isWifi = false;
        try {
            // The lookup goes through the application context; a SecurityException is logged as a
            // missing network-state permission and the result stays false.
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = null;
            if (connManager != null) {
                mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            }
            if (mWifi != null && mWifi.isConnected()) {
                isWifi = true;
            }
        } catch (SecurityException e) {
            RDataFactory.getLogger().error("MissingPermission android.permission.ACCESS_NETWORK_STATE");
        }
        return isWifi;
    }

    /**
     * 获取移动运营商
     */
    public static String getMobileOperators(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCode = null;
        if (telephonyManager != null) {
            // getSimOperator gives the SIM provider's MCC+MNC code; null is returned when there is
            // no telephony service.
            simCode = telephonyManager.getSimOperator();
        }
        return simCode;
    }

    /**
     * 获取网络运营商
     */
    public static String getNetOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Reports the operator of the registered network rather than the SIM's; returns an
            // empty string, not null, when the service is absent.
            return telephonyManager.getNetworkOperator();
        }
        return "";
    }
}
