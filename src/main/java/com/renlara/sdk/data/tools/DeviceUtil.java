/*
 * Static readers of device and app facts: package name, brand, maker and model, OS string, screen
 * size, Android ID, app version name and client time.
 */
package com.renlara.sdk.data.tools;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.meltevia.integrate.util.DateTimeUtil;

import java.util.Date;

/**
 * @Description: 设备信息
 */
public class DeviceUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOperatorOs() {
        // No space is added, so Android 11 gives "android11".
        return "android" + Build.VERSION.RELEASE;
    }

    // 分辨率 宽*高
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first and follows the current orientation, e.g. "1080*2340" in portrait.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    // 设备号, 使用android ID
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVersion(Context context) {
        // Any failure, including a missing package, gives "".
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getClientTime() {
        // Uses the same 24-hour pattern as com.renlara.sdk.utils.DateUtil.getCurrentTimeFormat.
        return DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }
}
