/*
 * Sends one HTTP or HTTPS request on a new background thread and hands the response text or error
 * message to a callback. request picks a branch by scheme and method: POST sends form-encoded
 * fields plus SDK version headers, while GET puts the data into the URL, as path segments for
 * HTTPS and as a query string otherwise. The three builder helpers turn the data map into these
 * forms, skipping null values, and readSdkValue supplies the optional headers.
 */
package com.meltevia.integrate.download;

import android.content.Context;

import com.meltevia.integrate.MelteviaSDK;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HttpClient {
    /**
     * Returns at once; both callbacks run on the new thread, not the caller's, so callers that
     * touch views must move the result to the main thread themselves.
     */
    public static void request(Context context, String url, Map<String, Object> data, int method, HttpCallback callback) {
        Runnable networkTask = new Runnable() {
            @Override
            public final void run() {
                if (url.contains("https://")) {
                    try {
                        HttpsURLConnection conn;
                        // Any method value other than POST takes the GET path.
                        if (method == HttpMethod.POST) {
                            URL urlCon = new URL(url);
                            conn = (HttpsURLConnection) urlCon.openConnection();
                            conn.setConnectTimeout(3000);//设置超时时间
                            conn.setReadTimeout(30000);
                            conn.setUseCaches(false);
                            // Each header value is looked up twice, once to test and once to set;
                            // the header is left out when the SDK has no value.
                            if (readSdkValue(context, "sdkVersion") != null) {
                                conn.setRequestProperty("sdkVersion", readSdkValue(context, "sdkVersion"));
                            }
                            if (readSdkValue(context, "sdkAbstractVersion") != null) {
                                conn.setRequestProperty("sdkAbstractVersion", readSdkValue(context, "sdkAbstractVersion"));
                            }
                            conn.setDoInput(true);// 设置是否从HttpURLConnection输入，默认true
                            conn.setDoOutput(true);// 设置是否向HttpURLConnection输出，因为有post参数，需要设置为true
                            conn.setRequestMethod("POST");// 设置POST方式请求数据
                            // Redirects are not followed, so a 3xx response is read as it is.
                            conn.setInstanceFollowRedirects(false);
                            // Delegates to the platform default verifier, so host checking matches
                            // the default behavior.
                            conn.setHostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                                }
                            });
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            conn.connect();
                            PrintWriter out = new PrintWriter(conn.getOutputStream());
                            // Example: {a: "x y", b: null, c: 1} becomes a=x+y&c=1; pair order
                            // follows the map's iteration order.
                            out.print(buildFormBody(data));
                            out.flush();
                            out.close();
                        } else {
                            URL urlCon = new URL(url + "/" + buildPathSegments(data));
                            conn = (HttpsURLConnection) urlCon.openConnection();
                            conn.setConnectTimeout(3000);//设置超时时间
                            conn.setReadTimeout(30000);
                            conn.setUseCaches(false);
                        }
                        // getInputStream throws for status 400 and above, so error responses reach
                        // onFailure rather than onSuccess.
                        InputStream is = conn.getInputStream(); // 获取返回数据
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        StringBuilder sb = new StringBuilder();
                        // readLine drops line breaks, so a multi-line body arrives joined into one
                        // line.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        is.close();
                        br.close();
                        conn.disconnect();
                        callback.onSuccess(sb.toString());
                    } catch (Exception e) {
                        // getMessage may be null, so onFailure can receive null.
                        callback.onFailure(e.getMessage());
                    }
                } else {
                    try {
                        HttpURLConnection urlConn;
                        if (method == HttpMethod.POST) {
                            URL urlCon = new URL(url);
                            urlConn = (HttpURLConnection) urlCon.openConnection();
                            urlConn.setConnectTimeout(3000);//设置超时时间
                            urlConn.setReadTimeout(30000);
                            urlConn.setUseCaches(false);
                            if (readSdkValue(context, "sdkVersion") != null) {
                                urlConn.setRequestProperty("sdkVersion", readSdkValue(context, "sdkVersion"));
                            }
                            if (readSdkValue(context, "sdkAbstractVersion") != null) {
                                urlConn.setRequestProperty("sdkAbstractVersion", readSdkValue(context, "sdkAbstractVersion"));
                            }
                            urlConn.setDoInput(true);// 设置是否从HttpURLConnection输入，默认true
                            urlConn.setDoOutput(true);// 设置是否向HttpURLConnection输出，因为有post参数，需要设置为true
                            urlConn.setRequestMethod("POST");// 设置POST方式请求数据
                            urlConn.setInstanceFollowRedirects(false);
                            urlConn
                                    .setRequestProperty("Content-Type",
                                            "application/x-www-form-urlencoded");
                            urlConn.connect();
                            PrintWriter out = new PrintWriter(urlConn.getOutputStream());
                            // buildQuery can throw here; that lands in the catch below and becomes
                            // onFailure.
                            out.print(buildQuery(data));
                            out.flush();
                            out.close();
                        } else {
                            // Example: {q: "a b"} gives url?q=a+b; an empty map leaves a bare
                            // trailing question mark.
                            URL urlCon = new URL(url + "?" + buildQuery(data));
                            urlConn = (HttpURLConnection) urlCon.openConnection();
                            urlConn.setConnectTimeout(3000);//设置超时时间
                            urlConn.setReadTimeout(30000);
                            urlConn.setUseCaches(false);
                        }
                        InputStream is = urlConn.getInputStream(); // 获取返回数据
                        BufferedReader br = new BufferedReader(new InputStreamReader(is));
                        String line;
                        String result = "";
                        while ((line = br.readLine()) != null) {
                            result += line;
                        }
                        is.close();
                        br.close();
                        urlConn.disconnect();
                        callback.onSuccess(result);
                    } catch (Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        };
        Thread thread = new Thread(networkTask);
        thread.start();
    }

    /**
     * Returns null when the lookup throws NullPointerException, letting callers omit the header.
     */
    private static String readSdkValue(Context context, String key) {
        String value = null;
        try {
            value = MelteviaSDK.getData(context).getValue(key);
        } catch (NullPointerException e) {
        }
        return value;
    }

    /**
     * Keys are used as given and only values are UTF-8 URL-encoded; on an encoding error the stack
     * trace is printed and the pairs built so far are returned.
     */
    private static String buildFormBody(Map<String, Object> data) {
        String body = "";
        try {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    if (!body.equals(""))
                        body += "&";
                    body += key + "=" + URLEncoder.encode(value.toString(), "utf-8");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * Same output as buildFormBody, but an encoding error propagates to the caller.
     */
    private static String buildQuery(Map<String, Object> data) throws UnsupportedEncodingException {
        String body = "";
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value != null) {
                if (!body.equals(""))
                    body += "&";
                body += key + "=" + URLEncoder.encode(value.toString(), "utf-8");
            }
        }

        return body;
    }

    /**
     * Joins the encoded values with a slash and drops keys entirely, so segment order depends on
     * the map's iteration order.
     */
    private static String buildPathSegments(Map<String, Object> data) {
        String param;
        StringBuffer ret = new StringBuffer();
        String seperator = "/";
        try {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    if (ret.toString().equals("")) {
                        param = URLEncoder.encode(value.toString(), "utf-8");
                    } else {
                        param = seperator + URLEncoder.encode(value.toString(), "utf-8");
                    }
                    ret.append(param);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Integer method codes compared against the method argument of request.
     */
    public static final class HttpMethod {
        public static final int GET = 1;
        public static final int POST = 2;

        private static final int[] VALUES = new int[]{GET, POST};

        protected HttpMethod() {
        }

    }


    /**
     * 回调接口
     */
    public interface HttpCallback {
        /**
         * Receives the whole response body as read, without parsing, on the request's own thread.
         */
        void onSuccess(String jsonRes);

        /**
         * Receives the exception message, which may be null.
         */
        void onFailure(String message);
    }
}
