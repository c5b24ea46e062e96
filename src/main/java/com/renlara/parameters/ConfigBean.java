/*
 * Loads SDK settings from the properties read by ReadProperties when the object is built. appId,
 * isDebug and packageId are parsed to int with defaults when the key is missing, and the other
 * read values may be null. Version name and code, login json and the facebook and firebase ids are
 * never read from config, so they are only filled through setters. sdkVersion has no accessor.
 */
package com.renlara.parameters;

import android.content.Context;

import com.renlara.sdk.utils.ReadProperties;
import com.renlara.sdk.utils.SDKConfigData;

public class ConfigBean {
    private String screenOrientation;//用户设置的 横屏 竖屏
    private String gameUrl;//游戏官网
    private int isDebug = 0;//是否要日志，默认是0
    private int appId;//appId
    private String appKey;//appKey
    private String loginJson;//登录参数 json
    private String gameVersionName;//用户设置的版本名
    private String gameVersionCode;//用户设置的版本号
    private String sdkVersion;//SDK 版本
    private String meta_fireBase_id;//firebase的 meta_name
    private String meta_facebook_id;//facebook  的appID
    private String meta_adjust;//adjust  的 token
    private String packageName;//包名
    private int packageId;//包ID

    private String channelId;//渠道ID


    public ConfigBean(Context context) {

        SDKConfigData configData = ReadProperties.createSDKConfigData(context);

        // A missing appId becomes 10122, while a value such as "42" parses to 42. A present value
        // that is not an integer makes parseInt throw NumberFormatException out of the
        // constructor.
        this.appId = Integer.parseInt(configData.getValue("appId") == null ? "10122" : configData.getValue("appId"));//必须int
        // May be null here; getAppKey turns null into an empty string.
        this.appKey = configData.getValue("appKey");
        this.gameUrl = configData.getValue("gameUrl");//载入官网
        // A missing isDebug gives 0; a non-integer value throws the same way as appId.
        this.isDebug = Integer.parseInt(configData.getValue("isDebug") == null ? "0" : configData.getValue("isDebug"));//是否要日志
        this.meta_adjust = configData.getValue("meta_adjust");
        this.packageName = configData.getValue("packageName");
        // A missing packageId gives 0.
        this.packageId = Integer.parseInt(configData.getValue("packageId") == null ? "0" : configData.getValue("packageId"));
        this.channelId = configData.getValue("channelId");
        // Kept as the raw configured string; no orientation value is checked.
        this.screenOrientation = configData.getValue("screenOrientation");

    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        // Callers never get null from this getter, even when appKey was absent from config or set
        // to null.
        if (appKey == null){
            return "";
        }
        return appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getGameVersionCode() {
        return gameVersionCode;
    }

    public String getGameVersionName() {
        return gameVersionName;
    }

    public int getIsDebug() {
        return isDebug;
    }

    public String getLoginJson() {
        return loginJson;
    }

    public String getMeta_adjust() {
        return meta_adjust;
    }

    public String getMeta_facebook_id() {
        return meta_facebook_id;
    }

    public String getMeta_fireBase_id() {
        return meta_fireBase_id;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setGameVersionCode(String gameVersionCode) {
        this.gameVersionCode = gameVersionCode;
    }

    public void setGameVersionName(String gameVersionName) {
        this.gameVersionName = gameVersionName;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }

    public void setLoginJson(String loginJson) {
        this.loginJson = loginJson;
    }

    public void setMeta_adjust(String meta_adjust) {
        this.meta_adjust = meta_adjust;
    }

    public void setMeta_facebook_id(String meta_facebook_id) {
        this.meta_facebook_id = meta_facebook_id;
    }

    public void setMeta_fireBase_id(String meta_fireBase_id) {
        this.meta_fireBase_id = meta_fireBase_id;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

}
