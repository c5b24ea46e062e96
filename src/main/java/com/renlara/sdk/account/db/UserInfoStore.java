/*
 * Keeps the SDK's local user accounts in user_table of road7_sdk_v2, through a lazy singleton on
 * the application context. Every read goes through query, which sorts by clientDate descending and
 * builds each UserInfo with UserInfoFactory, so single-user lookups return the most recent match.
 * Every write goes through toValues, which passes the password through RSACoder.encode before
 * storing it.
 */
package com.renlara.sdk.account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.helper.UserInfoFactory;
import com.renlara.sdk.utils.rsa.RSACoder;
import com.renlara.sql.UserDataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内部用户表 (user_table of road7_sdk_v2), newest login first
 */
public class UserInfoStore {
    private static final String TABLE = "user_table";
    private static UserInfoStore instance;
    private final UserDataBaseHelper helper;

    private UserInfoStore(Context context) {
        // Unlike OrderInfoStore, this constructor creates no table, so user_table has to exist
        // already for the queries to work.
        helper = new UserDataBaseHelper(context, "road7_sdk_v2");
    }

    public static UserInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveOrUpdate(UserInfo userInfo) {
        // Upsert by userId: findById decides whether to insert a new row or update every row with
        // that userId.
        if (findById(userInfo.getUserId()) == null) {
            insertUser(userInfo);
        } else {
            helper.update(TABLE, toValues(userInfo), "userId=?", new String[]{String.valueOf(userInfo.getUserId())});
        }
    }

    /**
     * Inserts without checking for an existing row, so a direct call with a known userId leaves
     * duplicate rows.
     */
    public void insertUser(UserInfo userInfo) {
        helper.insert(TABLE, toValues(userInfo));
    }

    public void deleteUser(UserInfo userInfo) {
        // Only the bean's userId is read, and every row with that id is removed.
        helper.delete(TABLE, "userId=?", new String[]{String.valueOf(userInfo.getUserId())});
    }

    public UserInfo findById(int userId) {
        List<UserInfo> users = query("userId=?", new String[]{String.valueOf(userId)});
        // Duplicate rows resolve to the one with the newest clientDate; no row gives null.
        return users.isEmpty() ? null : users.get(0);
    }

    public UserInfo queryByUserType(int userType) {
        // Returns the most recently dated user of the given type, or null when there is none.
        List<UserInfo> users = query("userType=?", new String[]{String.valueOf(userType)});
        return users.isEmpty() ? null : users.get(0);
    }

    public List<UserInfo> queryAllUsers() {
        // A null selection and null arguments select every row, again newest clientDate first.
        return query(null, null);
    }

    private List<UserInfo> query(String selection, String[] args) {
        Cursor cursor = helper.query(TABLE, null, selection, args, "clientDate desc");
        List<UserInfo> users = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column indexes are looked up again for every row. A phone column is read here,
            // although toValues never writes one, so its value is whatever the row already holds.
            users.add(UserInfoFactory.fromCursor(cursor, cursor.getColumnIndex("userId"), cursor.getColumnIndex("userName"),
                    cursor.getColumnIndex("password"), cursor.getColumnIndex("accountType"), cursor.getColumnIndex("userType"),
                    cursor.getColumnIndex("thirdPartyId"), cursor.getColumnIndex("email"), cursor.getColumnIndex("phone"),
                    cursor.getColumnIndex("nickName"), cursor.getColumnIndex("clientDate"), cursor.getColumnIndex("gameUserId"),
                    cursor.getColumnIndex("emailvalid"), cursor.getColumnIndex("bindState")));
        }
        cursor.close();
        return users;
    }

    private ContentValues toValues(UserInfo userInfo) {
        ContentValues values = new ContentValues();
        values.put("userId", userInfo.getUserId());
        values.put("userName", userInfo.getUserName());
        // The column stores the output of RSACoder.encode, not the password as the bean holds it.
        values.put("password", RSACoder.encode(userInfo.getPassword()));
        values.put("accountType", userInfo.getAccountType());
        values.put("userType", userInfo.getUserType());
        values.put("thirdPartyId", userInfo.getThirdPartyId());
        values.put("email", userInfo.getEmail());
        values.put("nickName", userInfo.getNickName());
        // clientDate is the key that orders every read, so it decides which user the single-user
        // lookups return.
        values.put("clientDate", userInfo.getClientDate());
        values.put("gameUserId", userInfo.getGameUserId());
        values.put("emailvalid", userInfo.getEmailValid());
        values.put("bindState", userInfo.getBindState());
        return values;
    }
}
