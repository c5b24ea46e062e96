/*
 * Names the parameter keys as literal strings in three groups. Top-level constants cover common
 * request fields, Role covers game role fields and User covers account fields. Each constant's
 * value is the exact key text, which is case-sensitive.
 */
package com.renlara.parameters;

/**
 * 网络参数名称
 */
public class NetWorkName {


    /**
     * Changing any value here changes the key produced by every piece of code that uses the
     * constant.
     */
    public static final String APPID = "appId";
    public static final String CLIENTTIME = "clientTime";
    public static final String DEVICE = "device";
    public static final String DEVICENO = "deviceNo";
    public static final String EXINFO = "exInfo";
    public static final String MODEL = "model";
    public static final String NETWORK = "network";
    public static final String OPERATOROS = "operatorOs";
    public static final String PACKAGEID = "packageId";
    public static final String PACKAGENAME = "packageName";
    public static final String SDKVERSION = "sdkVersion";
    public static final String SIGN = "sign";
    public static final String SOURCE = "source";
    public static final String VERSION = "version";

    /**
     * Role fields, including a key named "type" that is only defined in this group.
     */
    public static class Role {
        public static final String ROLEID = "roleId";
        public static final String ROLENAME = "roleName";
        public static final String LEVEL = "level";
        public static final String VIPLEVEL = "vipLevel";
        public static final String GAMEZONEID = "gameZoneId";
        public static final String TYPE = "type";
        public static final String ROLECREATETIME = "roleCreateTime";
    }

    /**
     * Account fields, from login credentials to third-party identifiers and channel.
     */
    public static class User {
        public static final String ACCOUNTTYPE = "accountType";  //账号分类
        public static final String EMAIL = "email";
        public static final String GAMEUSERID = "gameUserId";
        public static final String NICKNAME = "nickName";
        public static final String PASSWORD = "password";
        public static final String TELEPHONE = "telephone";
        public static final String THIRDPARTYID = "thirdPartyId";
        public static final String THIRDTOKEN = "thirdToken";
        public static final String UNIONID = "unionId";
        public static final String USERCHANNEL = "userChannel";
        public static final String USERID = "userId";
        public static final String USERNAME = "userName";
    }
}
