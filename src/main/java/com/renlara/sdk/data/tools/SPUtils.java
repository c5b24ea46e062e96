/*
 * Reads and writes string values in the private SharedPreferences file named data_config. The
 * preferences object is fetched from the first Context passed in and is cached statically for all
 * later calls.
 */
package com.renlara.sdk.data.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SharedPreferences sharedPreferences;
    private static String sp_name = "data_config";

    public static String getString(Context context, String key, String defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defaultValue);

    }

    public static void putString(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        }
        // apply writes in the background and returns nothing.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static boolean putStringReturn(Context context, String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        }
        // commit writes synchronously and returns whether the write succeeded.
        return sharedPreferences.edit().putString(key, value).commit();
    }
}
