/*
 * Builds JSON objects whose keys are limited to a fixed list of allowed names for each message
 * kind: login, account binding and device info. The factory methods create a builder with its
 * list, and put logs and skips any other key while returning the builder for chaining. toString
 * serializes the collected object. getDeviceJson fills the device fields, preferring config values
 * over those read from DeviceInfo.
 */
package com.meltevia.integrate.util;

import android.util.Log;

import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.helper.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParamBuilder {

    private String[] paramNames;
    private String interfaceName;
    /**
     * Filled only through put; it starts empty, so a builder that accepted no keys prints "{}".
     */
    private JSONObject json;

    private JsonParamBuilder(String paramNames[], String interfaceName) {
        this.paramNames = paramNames;
        this.interfaceName = interfaceName;
        json = new JSONObject();
    }

    public final JsonParamBuilder put(String key, Object value) {
        try {
            boolean exists = false;
            for (String name : this.paramNames) {
                // Exact, case-sensitive match; for example, "userid" is rejected by the login
                // builder.
                if (name.equals(key)) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                // With a null value, org.json's put removes the key instead of storing it.
                json.put(key, value);
            } else {
                Log.e("INTEGRATESDK", "the type { " + key + " } is not support in { " + interfaceName + " } json !");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public static JsonParamBuilder newLoginJson() {
        String[] names = {"packageId", "channelName", "channelId", "userId", "token", "appId", "sdkVersion", "exInfo", "deviceInfo", "thirdAppId", "type", "sourceId", "bindAccArray", "mediaAppKey", "mediaChannelId"};
        return new JsonParamBuilder(names, "getLoginJson");
    }

    public static JSONObject getDeviceJson() {
        String[] names = {"model", "operatorOs", "deviceNo", "localMac", "androidId"};
        JsonParamBuilder builder = new JsonParamBuilder(names, "getDeviceSimpleJson");
        DeviceInfo deviceInfo = new DeviceInfo();
        SDKConfigData sdkConfig = SdkManager.getInstance().getSDKConfig();
        // Each field takes the config value whenever it is non-null, even if empty, and otherwise
        // asks DeviceInfo; androidId falls back to getSerialNumber.
        builder.put("model", sdkConfig.getValue("model") != null ? sdkConfig.getValue("model") : deviceInfo.getModel())
                .put("operatorOs", sdkConfig.getValue("operatorOs") != null ? sdkConfig.getValue("operatorOs") : deviceInfo.getSystemVersion())
                .put("deviceNo", sdkConfig.getValue("deviceNo") != null ? sdkConfig.getValue("deviceNo") : deviceInfo.getDeviceId())
                .put("localMac", sdkConfig.getValue("localMac") != null ? sdkConfig.getValue("localMac") : deviceInfo.getMacAddress())
                .put("androidId", sdkConfig.getValue("androidId") != null ? sdkConfig.getValue("androidId") : deviceInfo.getSerialNumber());
        // Returns the builder's own JSONObject itself, not a copy.
        return builder.json;
    }

    public static JsonParamBuilder newBindAccJson() {
        String[] names = {"guestToken", "guestUserId", "bindAccToken", "bindAccUserId", "bindExInfo", "type"};
        return new JsonParamBuilder(names, "bindAccJson");
    }

    @Override
    public final String toString() {
        return json.toString();
    }
}
