package com.renlara.push.utils;

import android.content.Context;

import com.renlara.sdk.utils.HttpNetWorkBase;

import java.util.HashMap;

/**
 * 推送网络请求：在新线程中执行，结果在该线程回调
 */
public class HttpNetWork extends HttpNetWorkBase {

    public static void asyncConnect(final Context context, final String url, final HashMap<String, Object> params,
                                    final HttpMethod httpMethod, final HttpConnectionCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (url.contains("https://")) {
                    syncHttpsConnect(context, url, params, httpMethod, callback);
                } else {
                    syncConnect(context, url, params, httpMethod, callback);
                }
            }
        }).start();
    }
}
