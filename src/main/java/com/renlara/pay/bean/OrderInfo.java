/*
 * Describes one payment order as a mutable bean, built either empty and filled by setters or all
 * at once through the nine-argument constructor. Four string getters (amount, clientTime,
 * currency, transactionId) turn null into an empty string, so callers can concatenate or compare
 * them without null checks. payExtInfo is returned exactly as stored and may be null.
 */
package com.renlara.pay.bean;

public class OrderInfo {
    private String amount;
    private int appId;
    private int channel;
    private int chargingType;
    private String clientTime;
    private String currency;
    private String payExtInfo;
    private int status;
    private String transactionId;
    private int type;
    private int userId;

    public OrderInfo() {
    }

    /**
     * Returns "" both when amount was never set and when it was set to null, so callers cannot
     * tell those two cases apart.
     */
    public String getAmount() {
        if (this.amount == null) {
            return "";
        }
        return this.amount;
    }

    public int getAppId() {
        return this.appId;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getChargingType() {
        return this.chargingType;
    }

    /**
     * Declared final, like its setter, so a subclass cannot change how clientTime is read or
     * written.
     */
    public final String getClientTime() {
        if (this.clientTime == null) {
            return "";
        }
        return this.clientTime;
    }

    public String getCurrency() {
        if (this.currency == null) {
            return "";
        }
        return this.currency;
    }

    /**
     * Unlike the other string getters, this one gives back null when nothing was set.
     */
    public String getPayExtInfo() {
        return this.payExtInfo;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTransactionId() {
        if (this.transactionId == null) {
            return "";
        }
        return this.transactionId;
    }

    public int getType() {
        return this.type;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChargingType(int chargingType) {
        this.chargingType = chargingType;
    }

    public final void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPayExtInfo(String payExtInfo) {
        this.payExtInfo = payExtInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Sets nine of the eleven fields and leaves payExtInfo null and type 0. Use their setters
     * afterwards if those values are needed.
     */
    public OrderInfo(int userId, int appId, String transactionId, String amount, String currency, int channel, int status, int chargingType, String clientTime) {
        this.userId = userId;
        this.appId = appId;
        this.transactionId = transactionId;
        this.amount = amount;
        this.currency = currency;
        this.channel = channel;
        this.status = status;
        this.chargingType = chargingType;
        this.clientTime = clientTime;
    }
}
