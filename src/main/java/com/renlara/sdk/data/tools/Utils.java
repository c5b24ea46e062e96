/*
 * Assorted static helpers for the SDK: locale-fixed string formatting, turning event maps into
 * JSON strings and back, permission checks and a foreground test. formatEventValue produces the
 * text that DBUtils stores for each event, and string2Map turns a JSON object string into a map.
 */
package com.renlara.sdk.data.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 工具类
 */
public class Utils {

    //格式化
    public static String formatString(String str, Object... args) {
        // Locale.US keeps digits and decimal separators the same whatever the device locale.
        return String.format(Locale.US, str, args);
    }

    public static String formatEventValue(Map<String, Object> dataEvent) {
        String result;
        // A null or empty map yields an empty string rather than "{}".
        if (dataEvent != null && dataEvent.size() > 0) {
            //组装数据
            JSONObject jsonObject = new JSONObject();
            for (String key : dataEvent.keySet()) {
                try {
                    // A value that JSONObject rejects is logged as a warning and its key is left
                    // out while the other keys are still written; for example, the map {a=1,
                    // b=NaN} gives {"a":1}.
                    jsonObject.put(key, dataEvent.get(key));
                } catch (JSONException e) {
                    RDataFactory.getLogger().warn("JSONException " + e.toString());
                }
            }
            result = jsonObject.toString();
        } else {
            result = "";
        }
        return result;
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean permissionGranted = false;
        try {
            // Any exception during the check is logged at debug level and counts as not granted.
            int res = context.checkCallingOrSelfPermission(permission);
            permissionGranted = (res == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            RDataFactory.getLogger().debug("Unable to check permission '%s' with message (%s)",
                    permission, e.getMessage());
        }
        return permissionGranted;
    }

    public static boolean isAppOnForeground(Context context) {
        boolean appOnForeground = false;

        if (context != null) {
            ActivityManager pActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (pActivityManager != null) {
                //判断是否在前台
                List<ActivityManager.RunningAppProcessInfo> appProcesses = pActivityManager.getRunningAppProcesses();
                if (appProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        // The loop stops at the first entry without a process name, leaving the
                        // result false even if the app's process comes later.
                        if (appProcess.processName == null) {
                            break;
                        }
                        if (appProcess.processName.equals(context.getPackageName())) {
                            // Only IMPORTANCE_FOREGROUND counts; a visible or service importance
                            // gives false.
                            appOnForeground = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                            break;
                        }
                    }
                }
            }
        }
        return appOnForeground;
    }

    public static Map<String, Object> string2Map(String heartbeatInfo) {
        Map<String, Object> data = new HashMap<>();
        try {
            // Invalid JSON is caught and an empty map is returned; values keep their org.json
            // types, such as a nested JSONObject or JSONArray.
            JSONObject object = new JSONObject(heartbeatInfo);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                data.put(key, object.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
