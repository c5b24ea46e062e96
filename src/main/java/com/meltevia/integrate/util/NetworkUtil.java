/*
 * Queries Android system services for the Wi-Fi connection state and the network operator code.
 */
package com.meltevia.integrate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtil {
	
	/**
	 * 获取网络状态，wifi,= true
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Checks the Wi-Fi network specifically rather than the active one; a missing service or
		// missing info yields false.
		NetworkInfo activeNetInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
		return activeNetInfo != null && activeNetInfo.isConnected();
	}
	
	/**
	 * 获取网络运营商代码（MCC+MNC）
	 */
	public static String getNetworkOperator(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns TelephonyManager's operator string directly, which can be empty when the device
		// is not registered on a network.
		return telManager.getNetworkOperator();
	}
}
