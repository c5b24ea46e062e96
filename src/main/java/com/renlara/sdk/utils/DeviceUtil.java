/*
 * Reads device and app details for the SDK: a channel number from a string resource, the package
 * name, version name and icon from the package manager, and an Android ID and advertising ID
 * cached in the "live_account" shared preferences. Both IDs follow one path: use the cached value
 * unless it is empty or the text "null", otherwise ask the platform, fall back to a random UUID
 * when that gives nothing, and store the result so later calls return the same value.
 */
package com.renlara.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renlara.sdk.utils.interfaces.AdIdCallBack;

import java.util.UUID;

public class DeviceUtil {

    private static String ACCOUNT_PREFERENCES = "live_account";
    public static int getAdvChannel(Context context) {
        // Stays 1 when the resource can't be read or parsed; for example "abc" throws
        // NumberFormatException, which is caught, so 1 is returned.
        int channel = 1;
        try {
            channel = Integer.parseInt(ResourceUtil.getString(context, "pg_adv_channel"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    // 获取android ID
    public static String getAndroidId(Context context) {
        String strAndroidId = "";
        try {
            SharedPreferences sharePre = context.getSharedPreferences(ACCOUNT_PREFERENCES, Context.MODE_PRIVATE);
            strAndroidId = sharePre.getString("androidIdCached", "");
            // The literal text "null" counts as no cached value and triggers a fresh lookup.
            if (strAndroidId == null || strAndroidId.equals("") || strAndroidId.equals("null")) {
                strAndroidId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);

                LogUtils.e("android id get from api ");
                // Without an ANDROID_ID a random UUID is used; caching it below keeps the ID
                // stable until the preferences are cleared.
                if (strAndroidId == null || strAndroidId.equals("")) {
                    strAndroidId = getUUID();
                }
                SharedPreferences.Editor editor = sharePre.edit();
                editor.putString("androidIdCached", strAndroidId);
                // apply writes in the background and commit writes synchronously; either way the
                // value is visible to the next getString.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            } else {
                LogUtils.e("android id get from cache ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives an empty string, so callers never get null from this method.
            strAndroidId = "";
        }
        return strAndroidId;
    }

    // 获取包名
    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    // 获取版本名
    public static String getVersion(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    public static Drawable getAppIcon(Context context) {
        Drawable drawable = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            // Only NameNotFoundException is caught, so a missing package leaves the result null.
            drawable = appInfo.loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }


    /**
     *  异步获取adId
     * @param context
     * @param callBack
     */
    public static void getAdidAsy(Context context, AdIdCallBack callBack){
        // The context goes both to the task's constructor and to execute.
        new AdIdTask(context,callBack).execute(context);
    }


    static String adId(Context context) {
        SharedPreferences sharePre = context.getSharedPreferences(ACCOUNT_PREFERENCES, Context.MODE_PRIVATE);
        String strADID = sharePre.getString("androidAdIdCached", "");
        try {
            if (strADID == null || strADID.equals("") || strADID.equals("null")) {
                // Reached only when nothing usable is cached.
                strADID = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                if (strADID == null || strADID.equals("")) {
                    strADID = getUUID();
                }
                LogUtils.e("adid get from api");
                SharedPreferences.Editor editor = sharePre.edit();
                editor.putString("androidAdIdCached", strADID);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            } else {
                LogUtils.e("adid get from cache ");
                LogUtils.e("adid get from cache " + strADID);
            }
        } catch (Exception e) {
            // Any exception from the lookup or the empty-result check ends up here; the UUID is
            // cached, so later calls return it from the cache and the advertising ID is not
            // queried again.
            strADID = getUUID();
            SharedPreferences.Editor editor = sharePre.edit();
            editor.putString("androidAdIdCached", strADID);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
        return strADID;
    }

    private static String getUUID() {
        // Each call yields a new random value in the 36-character hyphenated UUID form, so it is
        // unique only because it is cached after first use.
        UUID uuid = UUID.randomUUID();
        String stId = uuid.toString();
        LogUtils.e("----->UUID " + uuid);
        return stId;
    }


}
