/*
 * Reads saved login and account records from a local database through UserDataBaseHelper. Each
 * public method opens a cursor filtered by one id and looks up the column indexes once. It then
 * maps each matching row into a fresh bean through a private reader, and each new bean replaces
 * the previous one, so only the last row survives. The cursor is closed before returning. If no
 * row matches, the result is null.
 */
package com.renlara.helper;

import android.database.Cursor;

import com.renlara.localbeans.CheckLoginInfo;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.rsa.RSACoder;
import com.renlara.sql.UserDataBaseHelper;

public class UserQueryHelper {
    public static CheckLoginInfo queryLoginInfo(UserDataBaseHelper userData, int appId) {
         CheckLoginInfo checkLoginInfo = null;
        // check user Login information
        Cursor loginCursor = userData.query("login_table", null, "appId=?", new String[]{String.valueOf(appId)},"clientDate");
        // Indexes are resolved once, before the loop. getColumnIndex gives -1 for a column the
        // table lacks.
        int appId_index = loginCursor.getColumnIndex("appId");
        int userId_index = loginCursor.getColumnIndex("userId");
        int clientDate_index = loginCursor.getColumnIndex("clientDate");
        // Every matching row is read, but each assignment overwrites the last, so the row the
        // cursor yields last is the one returned.
        while (loginCursor.moveToNext()) {
            // read login message
            checkLoginInfo = readLoginInfo(loginCursor, appId_index, userId_index, clientDate_index);
        }
        loginCursor.close();
        return checkLoginInfo;
    }


    /**
     * Queries user_table by the string form of the numeric id. It returns null when no row has
     * that id, or the last row read when several do.
     */
    public static UserInfo queryUserInfo(UserDataBaseHelper userData, int userId) {
        // check userInfo by userId;
        UserInfo userInfo = null;
        Cursor cursor = userData.query("user_table", null, "userId=?", new String[]{String.valueOf(userId)});
        int userId_index = cursor.getColumnIndex("userId");
        int userName_index = cursor.getColumnIndex("userName");
        int password_index = cursor.getColumnIndex("password");
        int accountType_index = cursor.getColumnIndex("accountType");
        int userType_index = cursor.getColumnIndex("userType");
        int thirdPartyId_index = cursor.getColumnIndex("thirdPartyId");
        int email_index = cursor.getColumnIndex("email");
        int phone_index = cursor.getColumnIndex("phone");
        int nickName_index = cursor.getColumnIndex("nickName");
        int clientDate_index = cursor.getColumnIndex("clientDate");
        int gameUserId_index = cursor.getColumnIndex("gameUserId");
        int emailValid_index = cursor.getColumnIndex("emailvalid");
        int bindState_index = cursor.getColumnIndex("bindState");

        // As in queryLoginInfo, only the last row read is kept.
        while (cursor.moveToNext()) {
            userInfo = readUserInfo(cursor, userId_index, userName_index, password_index, accountType_index,
                    userType_index, thirdPartyId_index, email_index, phone_index,
                    nickName_index, clientDate_index, gameUserId_index, emailValid_index,
                    bindState_index);
        }
        cursor.close();
        return userInfo;
    }

    /**
     * Reads the cursor's current row, so the caller must already have moved the cursor onto a row.
     */
    private static CheckLoginInfo readLoginInfo(Cursor loginCursor, int appId_index, int userId_index, int clientDate_index) {
        CheckLoginInfo checkLoginInfo = new CheckLoginInfo();
        checkLoginInfo.setAppId(loginCursor.getInt(appId_index));
        checkLoginInfo.setUserId(loginCursor.getInt(userId_index));
        checkLoginInfo.setClientDate(loginCursor.getString(clientDate_index));
        return checkLoginInfo;
    }

    /**
     * Builds a UserInfo from the current row. accountType, userType, emailValid and bindState are
     * read as ints, and the other fields as strings.
     */
    private static UserInfo readUserInfo(Cursor cursor, int userId_index, int userName_index, int password_index, int accountType_index, int userType_index, int thirdPartyId_index, int email_index, int phone_index, int nickName_index, int clientDate_index, int gameUserId_index, int emailValid_index, int bindState_index) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(cursor.getInt(userId_index));
        userInfo.setUserName(cursor.getString(userName_index));
        // The stored password goes through RSACoder.decode before it is set, so the bean holds the
        // decoded value, not the stored text.
        userInfo.setPassword(RSACoder.decode(cursor.getString(password_index)));
        userInfo.setAccountType(cursor.getInt(accountType_index));
        userInfo.setUserType(cursor.getInt(userType_index));
        userInfo.setThirdPartyId(cursor.getString(thirdPartyId_index));
        userInfo.setEmail(cursor.getString(email_index));
        userInfo.setNickName(cursor.getString(nickName_index));
        userInfo.setClientDate(cursor.getString(clientDate_index));
        userInfo.setGameUserId(cursor.getString(gameUserId_index));
        userInfo.setEmailValid(cursor.getInt(emailValid_index));
        userInfo.setBindState(cursor.getInt(bindState_index));
        return userInfo;
    }
}
