/*
 * Migrates user_table in three steps that must run in order: rename moves it to temp_user_table,
 * moveData copies eight columns back into user_table, and drop removes the temporary table.
 */
package com.renlara.sql;

import android.database.sqlite.SQLiteDatabase;

public class OldSQLHelper {
    private static final String TEMP_USER_TABLE = "temp_user_table";
    private static final String RENAME_USER_TABLE = "alter table user_table rename to " +TEMP_USER_TABLE;
    private static final String INSERT_USER_TABLE = "insert into user_table(userId,userName,password,accountType,userType,thirdPartyId,email,nickName) select userId,userName,password,accountType,userType,thirdPartyId,email,nickName from " + TEMP_USER_TABLE;
    private static final String DROP_TEMP_USER_TABLE = "drop table if exists " + TEMP_USER_TABLE;

    public static void rename(SQLiteDatabase db){
        db.execSQL(RENAME_USER_TABLE);
    }
    public static void moveData(SQLiteDatabase db){
        // rename leaves no user_table behind, so one with these columns has to be created before
        // this call.
        db.execSQL(INSERT_USER_TABLE);
    }
    public static void drop(SQLiteDatabase db){
        db.execSQL(DROP_TEMP_USER_TABLE);
    }
}
