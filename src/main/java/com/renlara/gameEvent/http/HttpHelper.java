/*
 * Wraps HttpNetWorkBase's synchronous connect calls so that connectAsync can run them on a fresh
 * thread via HttpRequestTask. The outcome reaches the caller only through the supplied callback.
 */
package com.renlara.gameEvent.http;

import android.content.Context;

import com.renlara.sdk.utils.HttpNetWorkBase;

import java.util.Map;

public class HttpHelper extends HttpNetWorkBase {

    // Gives HttpRequestTask access to the inherited connect calls.
    static void runHttpsConnect(Context context, String url, Map params, HttpMethod method,
                                HttpConnectionCallback callback) {
        syncHttpsConnect(context, url, params, method, callback);
    }

    static void runConnect(Context context, String url, Map params, HttpMethod method,
                           HttpConnectionCallback callback) {
        syncConnect(context, url, params, method, callback);
    }

    public static void connectAsync(Context context, final String url, final Map<String, Object> params,
                                    final HttpMethod method, final HttpConnectionCallback callback) {
        // A null context drops the request silently and the callback is never called.
        if (context == null) {
            return;
        }
        Runnable task = new HttpRequestTask(url, context, params, method, callback);
        // Each request gets its own new thread, with no pooling or limit.
        Thread thread = new Thread(task);
        thread.start();
    }
}
