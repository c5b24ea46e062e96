/*
 * Holds six string values as a plain mutable bean: each getter returns what its setter last
 * stored, with no defaults, so a field that was never set reads back as null. Values are kept
 * exactly as given, with no trimming and no format or signature checks between setter and getter.
 */
package com.renlara.pay.bean;

public class PayExInfoBean {
    private String platCurrency;
    private String platMoney;
    private String platReturnInfo;
    private String platTransactionId;
    private String receipt;
    private String signature;

    public String getPlatCurrency() {
        return this.platCurrency;
    }

    public String getPlatMoney() {
        return this.platMoney;
    }

    public String getPlatReturnInfo() {
        return this.platReturnInfo;
    }

    public String getPlatTransactionId() {
        return this.platTransactionId;
    }

    public String getReceipt() {
        return this.receipt;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setPlatCurrency(String platCurrency) {
        this.platCurrency = platCurrency;
    }

    public void setPlatMoney(String platMoney) {
        this.platMoney = platMoney;
    }

    public void setPlatReturnInfo(String platReturnInfo) {
        this.platReturnInfo = platReturnInfo;
    }

    public void setPlatTransactionId(String platTransactionId) {
        this.platTransactionId = platTransactionId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    /**
     * Stores the text as given; nothing in this class compares it with receipt or any other field.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
