/*
 * A mutable bag of request inputs with a getter and setter for each field, except money and
 * currency, which can be set but not read back through this class. One instance lives on the
 * session Response unless setNetParamsBean swaps it, so values written by one step stay visible to
 * later steps until they are overwritten.
 */
package com.renlara.localbeans;

/**
 * 请求参数: values one screen or request hands to the next (login flags, third-party ids, bind and
 * pay inputs). Kept on SDKFunctionHelper's Response.
 */
public class NetParamsBean {
    /**
     * Both flags default to false, so an untouched bean means neither auto nor first login.
     */
    private boolean autoLogin;//是否自动登录
    private boolean firstLogin;//是否首次登录
    /**
     * String fields start as null, and nothing here checks or clears them, so values from an
     * earlier flow remain until they are set again.
     */
    private String thirdPartyId;//第三方id
    private String unionid;//第三方unionid
    private String thirdToken;//第三方token
    private String exInfo;//扩展信息
    private String newPassword;//新密码
    private String bindAccountName;//绑定的账号名
    private String bindEmail;//绑定的邮箱
    private String cardNumber;//点卡卡号
    private String cardPassword;//点卡密码
    private String gameOrderId;//订单号
    private String paymentUrl;//支付页面地址
    /**
     * Defaults to 0.0 when unset, and as a double it holds amounts such as 0.1 only approximately.
     */
    private double money;//金额
    /**
     * Currency is a free-form String, and no code validation happens here.
     */
    private String currency;//币种

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getBindAccountName() {
        return bindAccountName;
    }

    public void setBindAccountName(String bindAccountName) {
        this.bindAccountName = bindAccountName;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
