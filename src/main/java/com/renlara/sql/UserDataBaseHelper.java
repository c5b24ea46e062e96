/*
 * SQLite store of the platform, opened under a name (road7_live_v1 for logins, road7_sdk_v2 for
 * users and web orders); every database gets the same three tables. Values always go in as
 * parameters (ContentValues or selection args).
 */
package com.renlara.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDataBaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public UserDataBaseHelper(Context context, String dbName) {
        super(context, dbName, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists login_table(appId integer, userId integer, clientDate text)");
        db.execSQL("create table if not exists user_table(userId integer, userName text, password text,"
                + " accountType integer, userType integer, thirdPartyId text, email text, phone text, nickName text,"
                + " clientDate text, gameUserId text, emailvalid integer, bindState integer)");
        db.execSQL("create table if not exists web_order_table(transactionId text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only schema so far
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        return query(table, columns, selection, selectionArgs, null);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }
}
