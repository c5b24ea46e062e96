/*
 * Mutable bean describing a player's role and account for event reporting. It holds ids, level,
 * VIP level, zone, order id, coin balance, extra info, ad unit, creation time and two string
 * flags. CallBackHelper sets only userId and init_event, and for init only init_event. Everything
 * else keeps its default: null for strings, 0 for level and gameCoin, and -1 for vipLevel.
 */
package com.renlara.gameEvent.bean;

public class GameRoleBean {

    private String roleId;
    private String roleName;
    private String userId;
    /**
     * vipLevel is a boxed Integer that starts at -1, so a role whose VIP level was never set
     * reports -1 rather than 0. setVipLevel accepts null, and getVipLevel then returns null.
     */
    private Integer vipLevel = -1;//游戏内vip等级
    private int level;//游戏内的等级
    private String gameZoneId;//游戏内区域Id
    private String gameOrderId;//游戏订单Id
    private int gameCoin;//游戏内账户余额
    private String rExInfo;//其他角色信息
    private String gameExt;

    private String adUnitID;
    private String createRoleTime;

    /**
     * CallBackHelper sets this to the string "1" for the login, register and init events. It is a
     * string flag, not a boolean, so callers compare text.
     */
    private String init_event;
    private String loading;

    public String getAdUnitID() {
        return adUnitID;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public String getGameExt() {
        return gameExt;
    }

    public String getInit_event() {
        return init_event;
    }

    public String getLoading() {
        return loading;
    }

    public void setAdUnitID(String adUnitID) {
        this.adUnitID = adUnitID;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setGameExt(String gameExt) {
        this.gameExt = gameExt;
    }

    public void setInit_event(String init_event) {
        this.init_event = init_event;
    }

    public void setLoading(String loading) {
        this.loading = loading;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public int getLevel() {
        return level;
    }

    public String getGameZoneId() {
        return gameZoneId;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    /**
     * The accessors are spelled getrExInfo and setrExInfo, with a lowercase r after get and set.
     * Any caller must use exactly these names.
     */
    public String getrExInfo() {
        return rExInfo;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGameZoneId(String gameZoneId) {
        this.gameZoneId = gameZoneId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public void setGameCoin(int gameCoin) {
        this.gameCoin = gameCoin;
    }

    /**
     * These codes repeat some of GameEvent's values. 0, 1, 2, 7 and 9 match the codes there, and
     * HOTTER__EVENT has the same value 10 as GameEvent.INIT_EVENT.
     */
    public static final int CREATE_ROLE = 0;
    public static final int ENTER_GAME = 1;
    public static final int ROLE_LEVEL_UP = 2;
    public static final int GAMEEVENT_LEAD = 7;
    public static final int LOADING_EVENT = 9;
    public static final int HOTTER__EVENT = 10;


}
