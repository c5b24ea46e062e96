/*
 * Reports an interface-check event to a logging server when the "testLogOpen" config value allows
 * it. The static fields read their config values once, when the class is first loaded, from the
 * SDK manager's config. uploadInterfaceCheck then builds a parameter map, signs it and posts it
 * through HttpClient, ignoring the response.
 */
package com.meltevia.integrate.helper;

import android.content.Context;

import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.download.HttpClient;
import com.meltevia.integrate.util.LogUtil;
import com.meltevia.integrate.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

public final class InterfaceLogHelper {
    /**
     * Static initializers run on first use of the class, so values set in the config later are not
     * seen here; if getSDKConfig() returns null at that moment, the getValue calls throw and class
     * loading fails.
     */
    private static SDKConfigData sdkConfig = SdkManager.getInstance().getSDKConfig();
    private static String appId = sdkConfig.getValue("appId");
    private static String logOpen = sdkConfig.getValue("logOpen");
    private static String logUrl = sdkConfig.getValue("logUrl");
    private static String logKey = sdkConfig.getValue("logKey");
    private static String sdkVersion = sdkConfig.getValue("sdkVersion");
    private static String packageId = sdkConfig.getValue("packageId");
    private static String testLogOpen = sdkConfig.getValue("testLogOpen");
    public static void uploadInterfaceCheck(Context context, int interfaceId) {
        LogUtil.logDebug("upload init ===> " + testLogOpen);
        // Upload is skipped when the value is absent or exactly "0"; any other value, such as "1",
        // enables it.
        if (testLogOpen == null || testLogOpen.equals("0")) return;

        StringBuilder url = new StringBuilder(logUrl).append("client/log/interfaceCheck");
        Map<String, Object> params = new HashMap<>();
        // appId must be a decimal integer string; a null or non-numeric value makes parseInt throw
        // NumberFormatException.
        params.put("gameid", Integer.parseInt(appId));
        params.put("interfaceid", interfaceId);
        params.put("status", 0);
        params.put("data", "");
        // The signature is the uppercase hex MD5 of gameid, interfaceid and logKey joined as text;
        // for example, gameid 12, interfaceid 3 and key "k" hash the string "123k".
        String sign = Md5Util.md5("" + params.get("gameid") + params.get("interfaceid") + logKey);
        params.put("sign", sign);
        // Both callbacks are empty, so success and failure both end silently.
        HttpClient.request(context, url.toString(), params, HttpClient.HttpMethod.POST, new HttpClient.HttpCallback() {
            @Override
            public final void onSuccess(String result) {

            }

            @Override
            public final void onFailure(String result) {

            }
        });
    }
}
