/*
 * Stores the last login for each app in login_table of the road7_live_v1 database, through a
 * lazily created singleton bound to the application context. saveOrUpdate looks the appId up
 * first, then inserts a new row or updates the existing one. findLoginByAppId reads the matching
 * rows with clientDate as the ordering argument and returns the last row read, or null when there
 * is none.
 */
package com.renlara.sdk.account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renlara.sdk.account.bean.LoginInfo;
import com.renlara.sdk.account.helper.LoginInfoCursorReader;
import com.renlara.sql.UserDataBaseHelper;

/**
 * 应用内部登录记录 (login_table of road7_live_v1): one row per app, its last login
 */
public class LoginInfoStore {
    private static final String TABLE = "login_table";
    private static LoginInfoStore instance;
    private final UserDataBaseHelper helper;

    private LoginInfoStore(Context context) {
        helper = new UserDataBaseHelper(context, "road7_live_v1");
    }

    public static LoginInfoStore getInstance(Context context) {
        if (instance == null) {
            // The application context is used, so the singleton never holds on to the Activity it
            // was first called with.
            instance = new LoginInfoStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveOrUpdate(LoginInfo loginInfo) {
        ContentValues values = new ContentValues();
        values.put("appId", loginInfo.getAppId());
        values.put("userId", loginInfo.getUserId());
        values.put("clientDate", loginInfo.getClientDate());
        // The where-arguments are only used in the update branch, where they match the row with
        // the same appId.
        String[] args = {String.valueOf(loginInfo.getAppId())};
        if (findLoginByAppId(loginInfo.getAppId()) == null) {
            helper.insert(TABLE, values);
        } else {
            helper.update(TABLE, values, "appId=?", args);
        }
    }

    public LoginInfo findLoginByAppId(int appId) {
        // "clientDate" is passed as the ordering argument. The loop overwrites loginInfo on every
        // row, so when several rows share one appId the one ordered last is returned.
        Cursor cursor = helper.query(TABLE, null, "appId=?", new String[]{String.valueOf(appId)}, "clientDate");
        LoginInfo loginInfo = null;
        while (cursor.moveToNext()) {
            loginInfo = LoginInfoCursorReader.readLoginInfo(cursor, cursor.getColumnIndex("appId"),
                    cursor.getColumnIndex("userId"), cursor.getColumnIndex("clientDate"));
        }
        // The cursor is closed before returning on both the empty and the found path.
        cursor.close();
        return loginInfo;
    }
}
