/*
 * Sends blocking HTTP or HTTPS requests built from a parameter map and reports the outcome through
 * an HttpConnectionCallback. Both connect methods run on the calling thread until the response is
 * read or a timeout ends the wait. Parameters become a form body for POST; for GET the HTTPS
 * variant appends only the encoded values as path segments, while the plain variant appends a
 * key=value query string. The response body is joined into one string for onComplete, and failures
 * pass the exception message, which may be null, to onFault.
 */
package com.renlara.sdk.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpNetWorkBase {
    /**
     * Selects between the body-sending POST path and the URL-only GET path in both connect
     * methods.
     */
    public enum HttpMethod {
        GET,
        POST
    }

    /**
     * Milliseconds to wait for response data once connected, passed to setReadTimeout.
     */
    public static final int READ_TIMEOUT = 30000;
    /**
     * Milliseconds allowed to establish the connection, passed to setConnectTimeout.
     */
    public static final int CONN_TIMEOUT = 3000;

    /**
     * Joins the URL-encoded values in the map's iteration order with "/", dropping keys and null
     * values; a map iterating id=7 then name="a b" gives "7/a+b". Only the HTTPS GET path uses it.
     */
    private static String getGetRequest(Map<String, Object> params) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    // The separator is added only once the builder holds text, so the first value
                    // has no leading slash.
                    stringBuilder.append(stringBuilder.toString().equals("") ? URLEncoder.encode(value.toString(), "utf-8") : "/" + URLEncoder.encode(value.toString(), "utf-8"));
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Builds form-encoded key=value pairs joined by "&", skipping null values; only values are
     * encoded, so keys must already be URL-safe. A map iterating a=1 then b="x y" gives
     * "a=1&b=x+y". It is the POST body for both methods and the query string for the plain GET.
     */
    private static String getPostRequest(Map<String, Object> params) {
        String result = "";
        try {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    // Puts "&" before every kept pair except the first.
                    if (!result.equals(""))
                        result += "&";
                    result += key + "=" + URLEncoder.encode(value.toString(), "utf-8");
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * The URL must use https, otherwise the cast to HttpsURLConnection throws and the outer catch
     * reports it to onFault.
     */
    public static void syncHttpsConnect(final Context context, final String url, final Map<String, Object> params,
                                        final HttpMethod httpMethod, final HttpConnectionCallback httpConnectionCallback) {
        HttpsURLConnection httpUrlConnection;
        try {
            if (httpMethod == HttpMethod.POST) {
                httpUrlConnection = (HttpsURLConnection) new URL(url).openConnection();
                //设置连接超时为3秒
                httpUrlConnection.setConnectTimeout(CONN_TIMEOUT);
                httpUrlConnection.setReadTimeout(READ_TIMEOUT);
                httpUrlConnection.setUseCaches(false);
                httpUrlConnection.setDoInput(true);
                httpUrlConnection.setDoOutput(true);
                //POST请求
                httpUrlConnection.setRequestMethod("POST");
                // Redirects are not followed, so a 3xx response is read as it stands rather than
                // the page it points to.
                httpUrlConnection.setInstanceFollowRedirects(false);
                httpUrlConnection.setHostnameVerifier(new DelegatingHostnameVerifier());
                httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                httpUrlConnection.setRequestProperty("sdkVersion", "1.2.6");
                // A missing deviceNo yields the header text "null"; a null params map throws here,
                // is ignored, and then fails again in getPostRequest, which reports to onFault.
                try {
                    // 设备号 设置到header中
                    httpUrlConnection.setRequestProperty("sdkdeviceheader", String.valueOf(params.get("deviceNo")));
                } catch (Exception ignored) {
                }
                try {
                    //连接
                    httpUrlConnection.connect();
                    // The body is written after connect; any failure while writing reports to
                    // onFault and returns before any reading.
                    PrintWriter out = new PrintWriter(httpUrlConnection.getOutputStream());
                    out.print(getPostRequest(params));
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    httpConnectionCallback.onFault(e.getMessage());
                    return;
                }
            } else {
                // The URL is the base, a slash, then the getGetRequest output, so an empty map
                // still leaves a trailing slash; no POST headers or hostname verifier are set
                // here.
                httpUrlConnection = (HttpsURLConnection) new URL(url + "/" + getGetRequest(params)).openConnection();
                //设置连接超时为3秒
                httpUrlConnection.setConnectTimeout(CONN_TIMEOUT);
                httpUrlConnection.setReadTimeout(READ_TIMEOUT);
                httpUrlConnection.setUseCaches(false);
            }
        } catch (Exception e) {
            httpConnectionCallback.onFault(e.getMessage());
            return;
        }
        //取得资源对象
        try {
            // Status codes of 400 and above make getInputStream throw an IOException, which
            // reaches onFault through the outer catch.
            InputStream is = httpUrlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String result = "";
            try {
                //逐行读取数据
                String line;
                // readLine drops line breaks, so a multi-line body arrives joined without
                // separators.
                while ((line = br.readLine()) != null) {
                    result += line;
                }
                is.close();
                br.close();
                httpUrlConnection.disconnect();
                // The HTTPS result is passed untrimmed; an exception thrown by onComplete is
                // caught below and also reported to onFault.
                httpConnectionCallback.onComplete(result);
            } catch (Exception e) {
                httpConnectionCallback.onFault(e.getMessage());
            }
        } catch (Exception e) {
            httpConnectionCallback.onFault(e.getMessage());
        }
    }


    /**
     * Follows the same flow as the HTTPS variant, but uses HttpURLConnection, sets no hostname
     * verifier, sends GET parameters as a query string and trims the result.
     */
    public static void syncConnect(final Context context, final String url, final Map<String, Object> params,
                                   final HttpMethod httpMethod, final HttpConnectionCallback httpConnectionCallback) {
        HttpURLConnection httpUrlConnection;
        try {
            if (httpMethod == HttpMethod.POST) {
                httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
                //设置连接超时为3秒
                httpUrlConnection.setConnectTimeout(CONN_TIMEOUT);
                httpUrlConnection.setReadTimeout(READ_TIMEOUT);
                httpUrlConnection.setUseCaches(false);
                httpUrlConnection.setDoInput(true);
                httpUrlConnection.setDoOutput(true);
                //POST请求
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setInstanceFollowRedirects(false);
                httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                httpUrlConnection.setRequestProperty("sdkVersion", "1.2.6");
                try {
                    // 设备号 设置到header中
                    httpUrlConnection.setRequestProperty("sdkdeviceheader", String.valueOf(params.get("deviceNo")));
                } catch (Exception ignored) { }
                try {
                    //连接
                    httpUrlConnection.connect();
                    PrintWriter out = new PrintWriter(httpUrlConnection.getOutputStream());
                    out.print(getPostRequest(params));
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    httpConnectionCallback.onFault(e.getMessage());
                    return;
                }
            } else {
                // With a=1 then b="x y" this appends "?a=1&b=x+y"; an empty map leaves a trailing
                // "?".
                httpUrlConnection = (HttpURLConnection) new URL(url + "?" + getPostRequest(params)).openConnection();
                //设置连接超时为3秒
                httpUrlConnection.setConnectTimeout(CONN_TIMEOUT);
                httpUrlConnection.setReadTimeout(READ_TIMEOUT);
                httpUrlConnection.setUseCaches(false);
            }
        } catch (Exception e) {
            httpConnectionCallback.onFault(e.getMessage());
            return;
        }
        //取得资源对象
        try {
            InputStream is = httpUrlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String result = "";
            try {
                //逐行读取数据
                String line;
                while ((line = br.readLine()) != null) {
                    result += line;
                }
                is.close();
                br.close();
                httpUrlConnection.disconnect();
                // Trimming removes leading and trailing whitespace, unlike the HTTPS path.
                httpConnectionCallback.onComplete(result.trim());
            } catch (Exception e) {
                httpConnectionCallback.onFault(e.getMessage());
            }
        } catch (Exception e) {
            httpConnectionCallback.onFault(e.getMessage());
        }
    }

    /**
     * Receives the outcome of a connect call on the same thread that made that call.
     */
    public interface HttpConnectionCallback {

        void onComplete(String result);

        void onFault(String errorMessage);
    }

}
