/*
 * Gets an advertising id for the device and caches it in SharedPreferences, so later calls return
 * the same value. getAdidAsy runs adId on an AsyncTask and passes the result to the callback on
 * the main thread. adId returns the cached value when there is one, asks Google Play services when
 * there is not, and falls back to a random UUID when the service returns nothing or throws. The
 * fallback UUID is cached under the same key, so later calls return that UUID.
 */
package com.renlara.push.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renlara.push.interfaces.AdIdCallBack;

import java.util.UUID;

public class AdIdUtil {

    /**
     * Name of the private preferences file; the id is stored in it under the key
     * androidAdIdCached.
     */
    private static String SP_NAME = "road7_push2";

    private static String adId(Context context) {
        String advertisingID = "";
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key yields "", which counts as no cached id, just like a stored "null" text.
        String strPrefGet = sp.getString("androidAdIdCached", "");
        try {
            // 如果本地缓存不存在或者为空字符串或者为null字符串
            if (strPrefGet == null || strPrefGet.equals("")
                    || strPrefGet.equals("null")) {
                // getAdvertisingIdInfo blocks and refuses to run on the main thread, which is why
                // adId is only called from doInBackground.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                advertisingID = adInfo.getId();

                // A null or empty id from the service is replaced by a random UUID, so the value
                // cached and returned is never empty.
                if (advertisingID == null || advertisingID.equals("")) {
                    advertisingID = getUUID();
                }
                strPrefGet = advertisingID;
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("androidAdIdCached", strPrefGet);
                // apply writes to disk in the background; commit writes synchronously on older API
                // levels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            } else {
                // 如果有值,直接返回值
                advertisingID = strPrefGet;
            }
        } catch (Exception e) {
            // Any failure, for example Play services missing, gives a new UUID and overwrites the
            // cache, so the next call returns that UUID instead of asking the service again.
            e.printStackTrace();
            advertisingID = getUUID();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("androidAdIdCached", advertisingID);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
        return advertisingID;

    }

    //获取当前广告ID(异步获取)
    public static void getAdidAsy(Context context, AdIdCallBack callBack) {
        AsyncTask<Context, Void, String> asyncTask = new AsyncTask<Context, Void, String>() {
            protected String doInBackground(Context... params) {
                return adId(context);
            }

            // onPostExecute runs on the main thread, so callBack.finish is always called there.
            protected void onPostExecute(String result) {
                callBack.finish(result);
            }
        };
        asyncTask.execute(context);
    }

    private static String getUUID() {
        return UUID.randomUUID().toString();
    }

}
