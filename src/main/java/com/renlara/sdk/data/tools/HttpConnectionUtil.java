/*
 * Starts a new thread for each request and runs the inherited blocking HTTPS or plain call on it,
 * so asyncConnect returns at once.
 */
package com.renlara.sdk.data.tools;

import com.renlara.sdk.utils.HttpNetWorkBase;

import java.util.Map;

/**
 * @Description: 异步网络请求; HttpMethod / HttpConnectionCallback 继承自 HttpNetWorkBase
 */
public class HttpConnectionUtil extends HttpNetWorkBase {
    private static final String COLLECTOR_URL = "https://collector.example/";

    public static void asyncConnect(String url, final Map<String, Object> params, final HttpMethod method,
                                    final HttpConnectionCallback callback) {
        // System property "rdata.collector.url" points the collector at another address (e.g. this machine).
        String collector = System.getProperty("rdata.collector.url");
        // Only URLs that begin with COLLECTOR_URL are redirected: the prefix is swapped for the
        // property value and the rest of the path is kept.
        final String target = collector != null && url.startsWith(COLLECTOR_URL)
                ? collector + url.substring(COLLECTOR_URL.length()) : url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The scheme of the final target picks the call, so a redirect to a plain http
                // address uses syncConnect.
                if (target.startsWith("https://")) {
                    syncHttpsConnect(null, target, params, method, callback);
                } else {
                    syncConnect(null, target, params, method, callback);
                }
            }
        }).start();
    }
}
