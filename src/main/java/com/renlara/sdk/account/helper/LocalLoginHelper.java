/*
 * Finds the saved login for the configured app id. It checks LoginInfoStore first. If nothing is
 * there, it checks an older SQLite database, which is opened only when SD card read/write
 * permission is granted. getLoginInfo returns the first record found in those two sources, or null
 * when neither has one.
 */
package com.renlara.sdk.account.helper;

import android.content.Context;
import android.database.Cursor;

import com.renlara.SDKFunctionHelper;
import com.renlara.sdk.account.db.LoginInfoStore;
import com.renlara.sdk.account.bean.LoginInfo;
import com.renlara.sdk.utils.GsonUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sql.old.OldUserDataBaseHelper;
import com.renlara.util.PermissionUtils;

public class LocalLoginHelper {

    private static LocalLoginHelper instance = null;

    public static LocalLoginHelper getInstance() {
        if(instance == null) {
            instance = new LocalLoginHelper();
        }

        return instance;
    }

    public LoginInfo getLoginInfo(Context context) {
        LoginInfoStore infoStore = LoginInfoStore.getInstance(context);
        int appId = SDKFunctionHelper.getInstance().getConfigBean().getAppId();
        LoginInfo loginInfo = infoStore.findLoginByAppId(appId);
        if(loginInfo != null) {
            LogUtils.d("应用内部登录信息--" + GsonUtil.toJson(loginInfo));
            return loginInfo;
        } else {
            //从老版本数据中读取登录信息
            loginInfo = loadOldLoginInfo(context);
            if(loginInfo != null) {
                LogUtils.d("老版本SD卡登录信息--" + GsonUtil.toJson(loginInfo));
                return loginInfo;
            }
        }

        return null;
    }

    /**
     * Without the SD card permission the old database is never opened and null is returned.
     */
    private LoginInfo loadOldLoginInfo(Context context) {
        if (PermissionUtils.getInstance().hasSDCardReadAndWritePermission(context)) {
            OldUserDataBaseHelper helper = new OldUserDataBaseHelper(context,"road7_live_v1");
            int appId = SDKFunctionHelper.getInstance().getConfigBean().getAppId();
            return this.queryLoginInfo(helper, appId);
        }

        return null;
    }

    private LoginInfo queryLoginInfo(OldUserDataBaseHelper dataBaseHelper, int appId) {
        LoginInfo loginInfo = null;
        String WHERE = "appId=?";
        // Rows are sorted by clientDate, ascending as SQLite orders by default, and the loop
        // overwrites loginInfo on every row, so the last row wins. For example, dates 5 and 9 give
        // the record dated 9. With no rows the result stays null.
        Cursor cursor = dataBaseHelper.query("login_table", null, WHERE,
                new String[]{String.valueOf(appId)}, "clientDate");
        // Column indices are resolved once before the loop and passed to the reader for each row.
        int appIdIndex = cursor.getColumnIndex("appId");
        int userIdIndex = cursor.getColumnIndex("userId");
        int clientDateIndex = cursor.getColumnIndex("clientDate");
        while (cursor.moveToNext()) {
            loginInfo = LoginInfoCursorReader.readLoginInfo(cursor, appIdIndex, userIdIndex, clientDateIndex);
        }
        cursor.close();

        return loginInfo;
    }

}
