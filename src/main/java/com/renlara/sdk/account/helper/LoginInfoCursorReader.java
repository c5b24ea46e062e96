/*
 * Builds a LoginInfo from the cursor's current row, reading the app id, user id and client date at
 * column indexes the caller has already looked up.
 */
package com.renlara.sdk.account.helper;

import android.database.Cursor;

import com.renlara.sdk.account.bean.LoginInfo;

/**
 * 从 login_table 的一行读出登录记录
 */
public class LoginInfoCursorReader {

    public static LoginInfo readLoginInfo(Cursor cursor, int appIdIdx, int userIdIdx, int clientDateIdx) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setAppId(cursor.getInt(appIdIdx));
        loginInfo.setUserId(cursor.getInt(userIdIdx));
        loginInfo.setClientDate(cursor.getString(clientDateIdx));
        return loginInfo;
    }
}
