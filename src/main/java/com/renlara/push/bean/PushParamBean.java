/*
 * Mutable bean for a push registration request. It has the same fields as PushRegisterBean, except
 * that pushChannel is an int here, and adds pushToken and deviceId.
 */
package com.renlara.push.bean;

/**
 * 推送注册参数（内部使用，含推送token和设备号）
 */
public class PushParamBean {

    private String openId;
    private String pushAddress;
    private String exInfo;
    private String pushClientKey;
    /**
     * Primitive int, so an unset push id reads as 0.
     */
    private int pushId;
    /**
     * An int here, while PushRegisterBean keeps the channel as a String, so copying between the
     * two needs a conversion.
     */
    private int pushChannel;
    private String source;
    private String pushToken;
    private String deviceId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPushAddress() {
        return pushAddress;
    }

    public void setPushAddress(String pushAddress) {
        this.pushAddress = pushAddress;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public String getPushClientKey() {
        return pushClientKey;
    }

    public void setPushClientKey(String pushClientKey) {
        this.pushClientKey = pushClientKey;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(int pushChannel) {
        this.pushChannel = pushChannel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Prints every field except pushClientKey, including pushToken and deviceId. String
     * concatenation prints null fields as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "PushParamBean{openId=" + openId + ", pushAddress=" + pushAddress + ", exInfo=" + exInfo
                + ", pushId=" + pushId + ", pushChannel=" + pushChannel + ", source=" + source
                + ", pushToken=" + pushToken + ", deviceId=" + deviceId + "}";
    }
}
