/*
 * Gathers device and app details: a random id persisted in private preferences, the Android ID,
 * the wlan0 MAC address, the app version, the package name, the screen size and the external
 * storage path. Several methods are aliases: getDeviceId returns getDeviceNo, and getDevice and
 * getSerialNumber both return the Android ID.
 */
package com.meltevia.integrate.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.UUID;

/**
 * 设备信息
 */
public final class DeviceInfoUtil {

	/**
	 * 设备号：首次取用时生成并保存在本地
	 */
	public static String getDeviceNo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("meltevia_device", Context.MODE_PRIVATE);
		String deviceNo = sp.getString("deviceNo", null);
		// A UUID is created only when none is stored, such as on first use or after app data is
		// cleared, and apply writes it asynchronously, so the value is returned before the write
		// finishes.
		if (deviceNo == null) {
			deviceNo = UUID.randomUUID().toString();
			sp.edit().putString("deviceNo", deviceNo).apply();
		}
		return deviceNo;
	}

	public static String getDeviceId(Context context) {
		return getDeviceNo(context);
	}

	/**
	 * Android ID
	 */
	public static String getDeviceInfo(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId == null ? "" : androidId;
	}

	public static String getDevice(Context context) {
		return getDeviceInfo(context);
	}

	public static String getSerialNumber(Context context) {
		return getDeviceInfo(context);
	}

	public static String getMacAddress(Context context) {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac != null) {
				StringBuilder b = new StringBuilder();
				for (byte x : mac) {
					// Each byte becomes two lowercase hex digits, and the digits are joined by
					// colons.
					b.append(b.length() > 0 ? ":" : "").append(String.format("%02x", x));
				}
				return b.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned when wlan0 is absent, when it has no hardware address, or when the lookup
		// throws.
		return "02:00:00:00:00:00";
	}

	public static String getAppVersion(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getVersionName(Context context) {
		return getAppVersion(context);
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width comes first, e.g. a 1080 by 2340 display gives 1080*2340.
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
