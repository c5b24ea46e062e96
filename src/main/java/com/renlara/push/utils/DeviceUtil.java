/*
 * Persists push-related device state in one private SharedPreferences file: a cached device
 * identifier, the push token, the chosen push type code and a push-deny flag. Each getter reads
 * with a default (empty string, PUSH_NONE's -1, or false), so an unset key yields that default.
 * The token, type and deny setters write with commit(). The identifier is computed once and then
 * served from the cache, so it stays the same across calls even when it falls back to a random
 * UUID.
 */
package com.renlara.push.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.renlara.push.bean.PushType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class DeviceUtil {
    /**
     * Every key below lives in this one preferences file.
     */
    private static String SP_NAME = "road7_push";

    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            // Once an identifier is cached it is returned on every later call. Only an empty
            // value, a null value or the literal text "null" triggers a fresh lookup.
            String strPrefGet = sp.getString("androidIdCached", "");

            // 如果本地缓存不存在或者为空字符串或者为null字符串
            if (strPrefGet == null || strPrefGet.equals("")
                    || strPrefGet.equals("null")) {
                // 首先尝试 直接Settings.Secure获取
                String deviceIDCur = Settings.Secure.getString(
                        context.getContentResolver(), "android_id");
                // When the system ANDROID_ID is missing or empty, a random UUID is used instead.
                // Because it is cached below, later calls return that same UUID rather than
                // generating a new one.
                if (deviceIDCur == null || deviceIDCur.equals("")) {
                    deviceIDCur = getUUID();
                }
                strPrefGet = deviceIDCur;
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("androidIdCached", strPrefGet);
                // apply() writes asynchronously and is available from GINGERBREAD onward; older
                // releases use the blocking commit().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            }
            androidID = strPrefGet;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static String getLocalToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        return sp.getString("TOKEN", "");
    }

    public static void setLocalToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("TOKEN", token);
        edit.commit();
        Log.e("yy", "save the token");
    }

    public static int getLocalPushType(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        // Returns -1 (PUSH_NONE) until setLocalPushType stores a code, so on a fresh install the
        // Firebase type checks in the messaging service fail.
        return sp.getInt("PUSH_TYPE", PushType.PUSH_NONE.getValue());
    }

    public static void setLocalPushType(Context context, int pushType) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("PUSH_TYPE", pushType);
        edit.commit();
        Log.e("yy", "save the pushType");
    }

    public static boolean getLocalPushDeny(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        // Defaults to false, so pushes count as not denied until a value is stored.
        return sp.getBoolean("PUSH_DENY", false);
    }

    public static String getTimeStringFormat(Date date, String formatBy) {
        // Builds a new formatter on each call from the caller's pattern and the default locale. An
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(formatBy);
        return sdf.format(date);
    }

    public static void setLocalPushDeny(Context context, boolean pushDeny) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("PUSH_DENY", pushDeny);
        edit.commit();
        Log.e("yy", "save the push isDeny");
    }
}
