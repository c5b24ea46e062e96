/*
 * Snapshot of the SDK's login configuration, read from SdkManager's SDK config when constructed
 * and turned into the login JSON by toJsonString. Both constructors read the same keys and differ
 * only in whether DeviceInfo gets a context. The config must be loaded before either constructor
 * runs; packageId and appId are parsed as integers and the rest are kept as strings.
 */
package com.meltevia.integrate.bean;

import android.content.Context;

import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.helper.DeviceInfo;
import com.meltevia.integrate.util.JsonParamBuilder;

/**
 * <p>登录参数</p>
 */
public class ConfigResult {
    private int packageId;

    private String channelName;

    private String channelId;

    private int appId;

    private String sdkVersion;

    /**
     * Starts as the empty string, so toJsonString passes an empty value rather than null unless
     * setExInfo is called.
     */
    private String exInfo = "";

    private DeviceInfo deviceInfo;

    private String sourceId;

    private String mediaAppKey;

    private String mediaChannelId;

    public ConfigResult() {
        deviceInfo = new DeviceInfo();
        SDKConfigData dataConfig = SdkManager.getInstance().getSDKConfig();
        // Integer.parseInt throws NumberFormatException for a non-numeric or absent value (1024
        // parses, 1024a or null does not), so a bad packageId or appId aborts construction.
        packageId = Integer.parseInt(dataConfig.getValue("packageId"));
        channelName = dataConfig.getValue("channelName");
        channelId = dataConfig.getValue("channelId");
        appId = Integer.parseInt(dataConfig.getValue("appId"));
        sdkVersion = dataConfig.getValue("sdkVersion");
        sourceId = dataConfig.getValue("sourceId");
        mediaAppKey = dataConfig.getValue("mediaAppKey");
        mediaChannelId = dataConfig.getValue("mediaChannelId");

    }

    public ConfigResult(Context context) {
        deviceInfo = new DeviceInfo(context);
        SDKConfigData dataConfig = SdkManager.getInstance().getSDKConfig();
        packageId = Integer.parseInt(dataConfig.getValue("packageId"));
        channelName = dataConfig.getValue("channelName");
        channelId = dataConfig.getValue("channelId");
        appId = Integer.parseInt(dataConfig.getValue("appId"));
        sdkVersion = dataConfig.getValue("sdkVersion");
        sourceId = dataConfig.getValue("sourceId");
        mediaAppKey = dataConfig.getValue("mediaAppKey");
        mediaChannelId = dataConfig.getValue("mediaChannelId");

    }

    /**
     * The deviceInfo entry comes from JsonParamBuilder.getDeviceJson(), not from this object's
     * deviceInfo field.
     */
    public String toJsonString() {
        return JsonParamBuilder.newLoginJson()
                .put("appId", this.appId)
                .put("packageId", this.packageId)
                .put("channelName", this.channelName)
                .put("channelId", this.channelId)
                .put("sdkVersion", this.sdkVersion)
                .put("exInfo", this.exInfo)
                .put("deviceInfo", JsonParamBuilder.getDeviceJson())
                .put("sourceId", this.sourceId)
                .put("mediaAppKey", this.mediaAppKey)
                .put("mediaChannelId", this.mediaChannelId)
                .toString();
    }

    public int getPackageId() {
        return packageId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * channelId and exInfo are the only fields that can change after construction, for example to
     * override the configured channel before serialising.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
