/*
 * Plain bean that the integrating app fills in to register for push: open id, push address, extra
 * info, client key, push id, channel and source, each with a getter and a setter.
 */
package com.renlara.push.bean;

/**
 * 推送注册参数（接入方传入）
 */
public class PushRegisterBean {

    private String openId;
    private String pushAddress;
    private String exInfo;
    private String pushClientKey;
    /**
     * Primitive int, so it reads 0 when the caller never sets it.
     */
    private int pushId;
    /**
     * Kept as a String here, unlike the int pushChannel of PushParamBean.
     */
    private String pushChannel;
    private String source;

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

    public String getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
