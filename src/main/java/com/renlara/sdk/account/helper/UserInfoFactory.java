/*
 * Turns the cursor's current row into a UserInfo, reading each field at an index the caller
 * supplies, so the column lookups are done by the caller rather than in each call.
 */
package com.renlara.sdk.account.helper;

import android.database.Cursor;

import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.rsa.RSACoder;

/**
 * 从 user_table 的一行读出用户 (column indexes as the callers looked them up; UserInfo has no phone); the password is
 * stored RSA-encoded, as UserInfoStore writes it
 */
public class UserInfoFactory {

    public static UserInfo fromCursor(Cursor cursor, int userIdIdx, int userNameIdx, int passwordIdx, int accountTypeIdx,
                                      int userTypeIdx, int thirdPartyIdIdx, int emailIdx, int phoneIdx, int nickNameIdx,
                                      int clientDateIdx, int gameUserIdIdx, int emailValidIdx, int bindStateIdx) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(cursor.getInt(userIdIdx));
        userInfo.setUserName(cursor.getString(userNameIdx));
        // RSACoder decodes the stored text so the UserInfo holds the password as it was before it
        // was written; the other fields read here are copied unchanged.
        userInfo.setPassword(RSACoder.decode(cursor.getString(passwordIdx)));
        userInfo.setAccountType(cursor.getInt(accountTypeIdx));
        userInfo.setUserType(cursor.getInt(userTypeIdx));
        userInfo.setThirdPartyId(cursor.getString(thirdPartyIdIdx));
        userInfo.setEmail(cursor.getString(emailIdx));
        userInfo.setNickName(cursor.getString(nickNameIdx));
        userInfo.setClientDate(cursor.getString(clientDateIdx));
        userInfo.setGameUserId(cursor.getString(gameUserIdIdx));
        userInfo.setEmailValid(cursor.getInt(emailValidIdx));
        userInfo.setBindState(cursor.getInt(bindStateIdx));
        return userInfo;
    }
}
