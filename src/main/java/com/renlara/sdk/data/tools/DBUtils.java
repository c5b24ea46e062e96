/*
 * Stores tracked events in a local SQLite table so they can be read back in batches. One
 * process-wide instance opens a writable database when it is first requested. insertEvent turns an
 * event map into a JSON string row, queryTenEventData reads up to ten rows back as a JSON array
 * plus their row ids, and deleteEventById removes one row by id. The public methods all funnel
 * into private synchronized helpers, which skip the work or return null when the database is not
 * open.
 */
package com.renlara.sdk.data.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renlara.sdk.data.bean.QueryEventData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sqlite工具类
 */
public class DBUtils {
    /**
     * Created lazily by getInstance; the Context of the first call decides which database is
     * opened.
     */
    private static DBUtils instance = null;
    private SQLiteDatabase mSQLiteDatabase;
    // 普通事件表格
    private String TABLE_NAME_EVENT = "event";

    private DBUtils(Context context) {
        DBHelper mDBHelper = new DBHelper(context);
        // Opening the database here runs DBHelper.onCreate when the database file does not exist
        // yet, so the table is ready before any insert.
        mSQLiteDatabase = mDBHelper.getWritableDatabase();
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context argument of any
     * later call is ignored.
     */
    public static synchronized DBUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DBUtils(context);
        }
        return instance;
    }

    /**
     * Non-static inner class so onCreate can read the outer TABLE_NAME_EVENT field; the schema
     * version is 1 and onUpgrade does nothing.
     */
    private class DBHelper extends SQLiteOpenHelper {

        private DBHelper(Context context) {
            super(context, "RData.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each row holds an autoincrement _id, used later for deletion, and a TEXT value
            // holding one event serialized as JSON.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_EVENT + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT );");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    //插入事件数据
    public synchronized void insertEvent(Map<String, Object> dataEvent) {
        if (dataEvent == null) {
            RDataFactory.getLogger().error("insert error,no event");
        } else {
            // The keys are removed from the caller's own map, so the caller also sees them gone
            // after this call, and they are never persisted.
            dataEvent.remove("sign");
            dataEvent.remove("logId");
            ContentValues values = new ContentValues();
            values.put("value", Utils.formatEventValue(dataEvent));
            insert(TABLE_NAME_EVENT, values);
        }
    }

    //删除事件数据
    public void deleteEventById(String id) {
        // Expects the string form of an _id as returned in QueryEventData; the method itself is
        // not synchronized, but delete is.
        delete(TABLE_NAME_EVENT, "_id=?", new String[]{id});
    }

    //获取10条事件数据
    public QueryEventData queryTenEventData() {
        RDataFactory.getLogger().debug("get data from cache ");
        return queryDataWithLimit(TABLE_NAME_EVENT, 10);
    }

    //插入操作
    private synchronized void insert(String tableName, ContentValues values) {

        if ((mSQLiteDatabase != null) && mSQLiteDatabase.isOpen()) {
            mSQLiteDatabase.insert(tableName, null, values);
            RDataFactory.getLogger().debug("insert into database");
        }
    }

    //删除操作
    private synchronized void delete(String tableName, String whereClause, String[] whereArgs) {

        if ((mSQLiteDatabase != null) && mSQLiteDatabase.isOpen()) {
            mSQLiteDatabase.delete(tableName, whereClause, whereArgs);
        }
    }

    //查询数据
    private synchronized QueryEventData queryDataWithLimit(String tableName, int limit) {
        Cursor mycursor = null;
        QueryEventData queryEventData = null;
        if ((mSQLiteDatabase != null) && mSQLiteDatabase.isOpen()) {
            // There is no ORDER BY, so SQLite decides which rows are returned; the limit is bound
            // as a parameter, so with 25 rows stored and a limit of 10, at most 10 come back.
            mycursor = mSQLiteDatabase.rawQuery("SELECT * FROM " + tableName + " limit ?", new String[]{String.valueOf(limit)});
        } else {
            RDataFactory.getLogger().error("sqlite open fail");
            return null;
        }
        try {
            if (mycursor != null) {
                //事件id
                List<String> eventList = new ArrayList<>();
                //组装数据
                JSONArray jsonArray = new JSONArray();
                // Ids and JSON objects are appended in the same order, so entry i of the id list
                // matches element i of the array.
                while (mycursor.moveToNext()) {
                    int _id = mycursor.getInt(mycursor.getColumnIndex("_id"));
                    String value = mycursor.getString(mycursor.getColumnIndex("value"));
                    eventList.add(String.valueOf(_id));
                    // A row whose value is not a JSON object throws here; the catch then leaves
                    // queryEventData null, so one unparseable row yields null for the whole batch.
                    JSONObject jsonObject = new JSONObject(value);
                    jsonArray.put(jsonObject);
                }
                queryEventData = new QueryEventData(eventList, jsonArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both success and failure.
            if (mycursor != null)
                mycursor.close();
        }
        // Null when the database is closed or reading failed; otherwise a batch that may be empty.
        return queryEventData;
    }
}
