/*
 * Runs SDK start-up: it sends a signed device and channel report to the init endpoint, decrypts
 * the reply, and merges the server config with local overrides. It then either opens an update
 * screen or reports success to the game. init or initWithServer stores the callback in a static
 * field, reports the request and calls sendInitRequest; the HTTP success handler posts
 * handleInitResponse to the UI thread, which invokes the stored callback. Config strings are
 * cached by the static initializer when the class first loads, and handleInitResponse later
 * replaces only the cached config object, not those strings.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.download.HttpClient;
import com.meltevia.integrate.util.AesUtil;
import com.meltevia.integrate.util.DateTimeUtil;
import com.meltevia.integrate.util.DeviceInfoUtil;
import com.meltevia.integrate.util.JsonConfigParser;
import com.meltevia.integrate.util.LogUtil;
import com.meltevia.integrate.util.Md5Util;
import com.meltevia.integrate.util.NetworkUtil;
import com.meltevia.integrate.util.TypeCodeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SdkInitializer {
    /**
     * Overwritten by each init call, and handleInitResponse reads it when a reply arrives. A
     * second init before the first reply therefore sends the first result to the second callback.
     */
    public static GameInitCallBack initCallback;
    /**
     * Starts as SdkManager's config and is replaced by the merged config on a 200 reply.
     * sendInitRequest and the update file name both read it.
     */
    private static SDKConfigData config;

    private static String appId;
    private static String gameUrl;
    private static String appKey;
    private static String sdkVersion;
    private static String sdkAbstractVersion;
    private static String packageId;
    private static String encryptKey;

    static {
        // Runs once at class load, so SdkManager's config must already exist; if it is null, this
        // throws and class initialization fails.
        config = SdkManager.getInstance().getSDKConfig();
        appId = config.getValue("appId");
        gameUrl = config.getValue("gameUrl");
        appKey = config.getValue("appKey");
        sdkVersion = config.getValue("sdkVersion");
        sdkAbstractVersion = config.getValue("sdkAbstractVersion");
        packageId = config.getValue("packageId");
        encryptKey = config.getValue("encryptKey");
    }

    /**
     * Adds device, network, channel and time fields to params, signs the map and POSTs it. The
     * caller must already have put appId and packageId, because the sign reads them.
     */
    private static void sendInitRequest(Activity activity, String url, Map<String, Object> params) {

        // Sends 0 on Wi-Fi and 1 otherwise.
        params.put("network", NetworkUtil.isWifiConnected(activity) ? 0 : 1);
        params.put("model", Build.MODEL);
        params.put("operatorOs", "android" + Build.VERSION.RELEASE);
        params.put("deviceNo", DeviceInfoUtil.getDeviceNo(activity));
        params.put("device", DeviceInfoUtil.getDevice(activity));
        params.put("version", DeviceInfoUtil.getVersionName(activity));
        params.put("sdkVersion", sdkVersion);
        params.put("source", 1);
        // Optional values are added only when present; TextUtils.isEmpty treats null and empty
        // strings alike.
        if (sdkAbstractVersion != null) {
            params.put("sdkAbstractVersion", sdkAbstractVersion);
        }
        String childChannelId = config.getValue("childChannelId");
        String childChannelName = config.getValue("childChannelName");

        if (!TextUtils.isEmpty(childChannelId)) {
            params.put("childChannelId", childChannelId);
        }
        if (!TextUtils.isEmpty(childChannelName)) {
            params.put("childChannelName", childChannelName);
        }

        String subChannelId = config.getValue("subChannelId");
        String subChannelName = config.getValue("subChannelName");

        if (!TextUtils.isEmpty(subChannelId)) {
            params.put("subChannelId", subChannelId);
        }
        if (!TextUtils.isEmpty(subChannelName)) {
            params.put("subChannelName", subChannelName);
        }
        params.put("clientTime", DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        params.put("timestamp", System.currentTimeMillis());
        params.put("packageName", DeviceInfoUtil.getPackageName(activity));
        params.put("isp", NetworkUtil.getNetworkOperator(activity));
        params.put("resolution", DeviceInfoUtil.getResolution(activity));
        params.put("tz", DateTimeUtil.getGmtOffset());
        params.put("brand", Build.BRAND);
        params.put("manufacturer", Build.MANUFACTURER);
        // The digest covers packageId, timestamp, source, appId and appKey, concatenated in that
        // order with no separator. For example, packageId 7, timestamp 1000, source 1 and appId 12
        // give "71000112" followed by appKey. This line must run after timestamp is put, and
        // appKey itself is never added to params.
        params.put("sign", Md5Util.md5("" + params.get("packageId") + params.get("timestamp") + params.get("source") + params.get("appId") + appKey));
        HttpClient.request(activity, url, params, HttpClient.HttpMethod.POST, new HttpClient.HttpCallback() {

            @Override
            public void onFailure(final String msg) {
                LogUtil.logDebug("Integrate SDK init Fail msg:" + msg);
                SDKHelper.initFail(111101, msg);
                AnalyticsReporter.reportInitFailure();
            }

            @Override
            public void onSuccess(final String encryptedContent) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleInitResponse(activity, encryptedContent);
                    }
                });
            }
        });
    }

    /**
     * An appId of "-1" skips the server and calls initSuccess at once, with no analytics.
     * Otherwise appId and packageId must parse as integers, and a NumberFormatException is not
     * caught. The path is appended to gameUrl with no separator, so gameUrl must end with its
     * slash.
     */
    public static void init(Activity activity, GameInitCallBack callBack) {
        initCallback = callBack;
        if (appId.equals("-1")) {
            callBack.initSuccess();
        } else {
            StringBuilder urlBuilder = new StringBuilder(gameUrl).append("config-abstract/abstract/config/init");
            Map<String, Object> params = new HashMap<>();
            params.put("appId", Integer.parseInt(appId));
            params.put("packageId", Integer.parseInt(packageId));
            AnalyticsReporter.reportInitRequest();
            sendInitRequest(activity, urlBuilder.toString(), params);
        }
    }

    /**
     * Follows the same flow as init but uses the caller's url, appId and packageId. The sign still
     * uses the cached appKey, and the channel fields still come from the cached config.
     */
    public static void initWithServer(Activity activity, String url, String appId, String packageId, GameInitCallBack callBack) {
        initCallback = callBack;
        if (appId.equals("-1")) {
            callBack.initSuccess();
        } else {
            StringBuilder urlBuilder = new StringBuilder(url).append("config-abstract/abstract/config/init");
            Map<String, Object> params = new HashMap<>();
            params.put("appId", Integer.parseInt(appId));
            params.put("packageId", Integer.parseInt(packageId));
            AnalyticsReporter.reportInitRequest();
            sendInitRequest(activity, urlBuilder.toString(), params);
        }
    }

    /**
     * Decrypts the hex reply with encryptKey and parses it as JSON. Any exception, from
     * decryption, from parsing, or from a missing code, goes to the final catch. That catch calls
     * initFail directly and sends no analytics failure report.
     */
    public static void handleInitResponse(Activity activity, String encryptedContent) {
        try {
            String decryptedContent = AesUtil.decryptHex(encryptedContent, encryptKey);
            JSONObject responseJson = new JSONObject(decryptedContent);
            final int code = responseJson.getInt("code");
            if (code == 200) {

                String dataStr = responseJson.optString("data");
                JSONObject dataObj = new JSONObject(dataStr);
                String configInfo = dataObj.optString("configInfo");
                if (configInfo != null) {
                    // Locally configured source, channel and version values replace the server's.

                    SDKConfigData developerConfig = SdkManager.getInstance().getSDKConfig();
                    // parseConfig receives the developer config and the server's configInfo
                    // string; its result becomes the active config after the overrides below.
                    SDKConfigData serverConfig = new JsonConfigParser().parseConfig(developerConfig, configInfo);

                    // The locally loaded values overwrite server values key by key. Each group is
                    // guarded separately so one failure does not stop the rest. sourceId has no
                    // guard, so a failure there falls to the outer catch and fails init.
                    SDKConfigData localConfig = PluginManager.getInstance().loadDeveloperConfig(activity);

                    serverConfig.put("sourceId", localConfig.getValue("sourceId"));

                    try {
                        serverConfig.put("childChannelId", localConfig.getValue("childChannelId"));
                        serverConfig.put("childChannelName", localConfig.getValue("childChannelName"));
                    } catch (Exception e) {
                        //ignore
                    }
                    try {
                        serverConfig.put("subChannelId", localConfig.getValue("subChannelId"));
                        serverConfig.put("subChannelName", localConfig.getValue("subChannelName"));
                    } catch (Exception e) {
                        //ignore
                    }
                    try {
                        serverConfig.put("sdkAbstractVersion", localConfig.getValue("sdkAbstractVersion"));
                    } catch (Exception e) {
                        //ignore
                    }

                    try {
                        serverConfig.put("sdkVersion", localConfig.getValue("sdkVersion"));
                    } catch (Exception e) {
                        //ignore
                    }

                    // Both the cached field and SdkManager get the merged config, so the file name
                    // below and later analytics events use it.
                    config = serverConfig;
                    SdkManager.getInstance().setSDKConfig(serverConfig);

                }

                String updateInfo = dataObj.optString("updateInfo");
                // A missing or malformed updateInfo makes this throw into the outer catch, so init
                // fails even with code 200.
                JSONObject updateInfoJson = new JSONObject(updateInfo);
                // optInt yields 0 when the key is absent, which skips the update check below.
                int updateWay = updateInfoJson.optInt("updateWay");
                String updatePath = updateInfoJson.optString("updatePath");
                String versionName = updateInfoJson.optString("versionName");

                String appVersion = DeviceInfoUtil.getVersionName(activity);
                // For example, channelName "abc" and advChannel "x" give "abc_x.apk"; a missing
                // value appears as "null" through string concatenation.
                String fileName = config.getValue("channelName") + "_"
                        + config.getValue("advChannel") + ".apk";

                // Only ways 3 and 4 trigger an update, and only when the server version is newer.
                // The early return skips initSuccess and the success report, so the callback is
                // never called. Any other way, or a version that is not newer, falls through to
                // success.
                if (updateWay != 0) {
                    if (updateWay == 3) {
                        if (isNewerVersion(versionName, appVersion)) {
                            openUpdateActivity(updateWay, updatePath, fileName);
                            return;
                        }
                    } else if (updateWay == 4) {
                        if (isNewerVersion(versionName, appVersion)) {
                            openUpdateActivity(updateWay, updatePath, fileName);
                            return;
                        }
                    }
                }

                // runOnUiThread runs the task at once when already on the UI thread, which is the
                // case when this is reached from onSuccess.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCallback.initSuccess();
                    }
                });

                AnalyticsReporter.reportInitSuccess();
            } else {
                // For example, a server code of 500 yields the message "sdk server code is500".
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initCallback.initFail(TypeCodeUtil.ERROR_TYPE_REQUEST_SDK_SERVER_FAIL, "sdk server code is" + code);
                    }
                });

                AnalyticsReporter.reportInitFailure();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Called directly rather than posted, on the thread that ran handleInitResponse.
            initCallback.initFail(TypeCodeUtil.ERROR_TYPE_REQUEST_SDK_SERVER_FAIL, "sdk server data error:" + e);
        }
    }

    /**
     * Starts UpdateActivity from SdkManager's activity, not from the activity passed to init, with
     * the update way, path and file name as extras.
     */
    private static void openUpdateActivity(int type, String updatePath,
                                           String fileName) {
        Intent intent = new Intent(SdkManager.getInstance().getActivity(), UpdateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("updatePath", updatePath);
        intent.putExtra("fileName", fileName);
        SdkManager.getInstance().getActivity().startActivity(intent);
    }

    /**
     * Compares dot-separated segments from left to right, and the first unequal segment decides
     * the result. For example, "1.10" against "1.9" returns true, because 10 is greater than 9. A
     * null argument throws, and handleInitResponse's catch handles it.
     */
    private static boolean isNewerVersion(String serverVersion, String localVersion) {
        String[] server = serverVersion.split("\\."), local = localVersion.split("\\.");
        for (int i = 0; i < server.length || i < local.length; i++) {
            // A missing segment counts as "0", so "1.2" against "1.2.0" compares as equal.
            String s = i < server.length ? server[i] : "0", l = i < local.length ? local[i] : "0";
            // Purely numeric segments compare as BigInteger, so long digit runs cannot overflow.
            // Any other segment compares as a string, so "2a" ranks after "2".
            int diff = s.matches("\\d+") && l.matches("\\d+")
                    ? new java.math.BigInteger(s).compareTo(new java.math.BigInteger(l)) : s.compareTo(l);
            if (diff != 0) {
                return diff > 0;
            }
        }
        // Equal versions are not newer, so no update is offered.
        return false;
    }

}
