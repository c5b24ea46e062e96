/*
 * Holds the app id, user id and client date for a login check. Both ids default to 0, and
 * getClientDate returns an empty string when no date is set.
 */
package com.renlara.localbeans;

public class CheckLoginInfo {
    private int appId;
    private String clientDate;
    private int userId;

    public int getAppId() {
        return appId;
    }

    public String getClientDate() {
        return clientDate==null?"":clientDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setClientDate(String clientDate) {
        this.clientDate = clientDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
