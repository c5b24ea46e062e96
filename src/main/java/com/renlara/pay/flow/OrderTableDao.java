/*
 * Static helpers over web_order_table, whose rows are identified by the transactionId column. Each
 * method takes the UserDataBaseHelper to use. Ids are bound as selection arguments instead of
 * being written into the SQL text, and both queries close their cursor before returning.
 */
package com.renlara.pay.flow;

import android.content.ContentValues;
import android.database.Cursor;

import com.renlara.sql.UserDataBaseHelper;

import java.util.ArrayList;

public class OrderTableDao {
    public static void deleteOrder(UserDataBaseHelper dbHelper, String id) {
        String whereClause = "transactionId=?";
        dbHelper.delete("web_order_table",
                whereClause,
                new String[]{String.valueOf(id)});
    }

    /**
     * Builds a row with only the transactionId column, shared by insert and update.
     */
    private static ContentValues buildValues(String transactionId) {
        ContentValues values = new ContentValues();
        values.put("transactionId", transactionId);
        return values;
    }

    public static void insertOrder(UserDataBaseHelper dbHelper, String value) {
        dbHelper.insert("web_order_table", buildValues(value));
    }

    private static String readString(Cursor cursor, int index) {
        return cursor.getString(index);
    }

    /**
     * Returns the id from the last matching row, or null when no row matches.
     * WebOrderCache.saveOrder uses that null to choose insert over update.
     */
    public static String queryOrderId(UserDataBaseHelper dbHelper, String id) {
        String result = null;
        String whereClause = "transactionId=?";
        Cursor cursor = dbHelper.query("web_order_table", null, whereClause, new String[]{id});
        int idColumnIndex = cursor.getColumnIndex("transactionId");
        // Every matching row overwrites result, so with duplicates the last row read wins. Since
        // the match is on the id itself, the value equals the queried id.
        while (cursor.moveToNext()) {
            String transactionId = readString(cursor, idColumnIndex);
            result = transactionId;
        }
        cursor.close();
        return result;
    }

    public static void updateOrder(UserDataBaseHelper dbHelper, String id) {
        // Writes the same id back into every row already holding it.
        dbHelper.update("web_order_table",
                buildValues(id),
                "transactionId=?",
                new String[]{String.valueOf(id)});
    }

    public static ArrayList<String> queryAllOrderIds(UserDataBaseHelper dbHelper) {
        // A null selection returns all rows, in whatever order the database gives.
        Cursor cursor = dbHelper.query("web_order_table", null, null, new String[]{});
        int idIndex = cursor.getColumnIndex("transactionId");
        // Returns an empty list, never null, when the table has no rows.
        ArrayList<String> resultList = new ArrayList<>();

        while (cursor.moveToNext()) {
            String id = readString(cursor, idIndex);
            resultList.add(id);
        }

        cursor.close();
        return resultList;
    }
}
