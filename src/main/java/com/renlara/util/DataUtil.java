/*
 * Groups column names for local database tables, one nested class per table. Each class extends
 * BaseColumns, so it also inherits the _ID and _COUNT names. The string values are the column
 * names themselves, so changing one changes the column that queries use.
 */
package com.renlara.util;

import android.provider.BaseColumns;

public final class DataUtil {

    /**
     * User rows; USERID is shared with LOGIN_COLUMN and LIVE_RECORD_COLUMN, and GAMEUSERID holds
     * the value that CheckUtil checks.
     */
    public static final class USER_COLUMN implements BaseColumns {
        public static final String USERID = "userId";
        public static final String USERNAME = "userName";
        public static final String PASSWORD = "password";
        public static final String NICKNAME = "nickName";
        public static final String PHONE = "phone";
        public static final String CLIENTDATE = "clientDate";
        public static final String EMAIL = "email";
        public static final String THIRDPARTYID = "thirdPartyId";
        public static final String ACCOUNT_TYPE = "accountType";
        public static final String USER_TYPE = "userType";
        public static final String EMAILVALID = "emailvalid";
        public static final String BINDSTATE = "bindState";
        public static final String GAMEUSERID = "gameUserId";
    }

    /**
     * Login records pair a userId with an appId and a client date.
     */
    public static final class LOGIN_COLUMN implements BaseColumns {
        public static final String USERID = "userId";
        public static final String CLIENTDATE = "clientDate";
        public static final String APPID = "appId";
    }

    /**
     * Live session records; ROLRID and ERROECODE keep their names as written, but their values are
     * "roleId" and "errorCode".
     */
    public static final class LIVE_RECORD_COLUMN implements BaseColumns {
        public static final String PACKAGEID = "packageId";
        public static final String USERID = "userId";
        public static final String APPID = "appId";
        public static final String ROLRID = "roleId";
        public static final String GAMEZONEID = "gameZoneId";
        public static final String ROLENAME = "roleName";
        public static final String STATUS = "status";
        // 直播主题
        public static final String LIVETHEME = "liveTheme";
        public static final String STARTTIME = "startTime";
        public static final String LIVETIME = "liveTime";
        public static final String ATTENDANCENUMBER = "attendanceNumber";
        // 错误码
        public static final String ERROECODE = "errorCode";
    }

    /**
     * Live history rows repeat most live record columns but add LIVETINTEGRAL and drop packageId,
     * userId, status and errorCode.
     */
    public static final class LIVEHIS_COLUMN implements BaseColumns {
        public static final String LIVETINTEGRAL = "liveIntegral";
        public static final String APPID = "appId";
        public static final String ROLRID = "roleId";
        public static final String GAMEZONEID = "gameZoneId";
        public static final String ROLENAME = "roleName";
        public static final String LIVETHEME = "liveTheme";
        public static final String STARTTIME = "startTime";
        public static final String LIVETIME = "liveTime";
        public static final String ATTENDANCENUMBER = "attendanceNumber";
    }

}
