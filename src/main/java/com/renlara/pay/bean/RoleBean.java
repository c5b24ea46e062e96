/*
 * Holds the role, zone, level, order and transaction ids and the user id for a game purchase. Its
 * getters return fields exactly as stored, with no null-to-"" substitution, and userId reads 0
 * until set.
 */
package com.renlara.pay.bean;

public class RoleBean {
    // 游戏角色ID
    private String roleId;
    // 游戏大区ID
    private String gameZoneId;
    // 游戏角色等级
    private String level;
    // 游戏厂商订单ID
    private String gameOrderId;
    // 透传参数
    private String exinfo;
    // 平台交易号
    private String transactionId;
    // 平台用户ID
    private int userId;

    /**
     * The field is spelled exinfo, so the accessors are getExinfo and setExinfo, not the getExInfo
     * used in PayParamsBean.
     */
    public String getExinfo() {
        return exinfo;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public String getLevel() {
        return level;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setExinfo(String exinfo) {
        this.exinfo = exinfo;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
