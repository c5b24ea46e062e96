/*
 * Keeps local order history in order_table of the road7_sdk_v2 database and creates the table when
 * the singleton is first built. saveOrder looks up the transactionId, then updates that row or
 * inserts a new one. queryOrders returns at most limit orders of one user in one app, sorted by
 * clientTime descending. The instance is a lazy singleton on the application context.
 */
package com.renlara.sdk.account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.renlara.pay.bean.OrderInfo;
import com.renlara.sql.UserDataBaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单 (order_table of road7_sdk_v2), one row per transactionId
 */
public class OrderInfoStore {
    private static final String TABLE = "order_table";
    private static OrderInfoStore instance;
    private final UserDataBaseHelper helper;

    private OrderInfoStore(Context context) {
        helper = new UserDataBaseHelper(context, "road7_sdk_v2");
        // The table is created if absent every time the constructor runs, which happens once per
        // process because of the singleton, so later queries find the table.
        helper.getWritableDatabase().execSQL("create table if not exists " + TABLE + "(transactionId text, appId integer,"
                + " userId integer, amount text, currency text, type integer, status integer, clientTime text)");
    }

    public static OrderInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new OrderInfoStore(context.getApplicationContext());
        }
        return instance;
    }

    public void saveOrder(OrderInfo orderInfo) {
        ContentValues values = new ContentValues();
        values.put("transactionId", orderInfo.getTransactionId());
        values.put("appId", orderInfo.getAppId());
        values.put("userId", orderInfo.getUserId());
        values.put("amount", orderInfo.getAmount());
        values.put("currency", orderInfo.getCurrency());
        values.put("type", orderInfo.getType());
        values.put("status", orderInfo.getStatus());
        values.put("clientTime", orderInfo.getClientTime());
        // The table has no primary key or unique column; this lookup is what keeps one row per
        // transactionId.
        String[] args = {orderInfo.getTransactionId()};
        Cursor cursor = helper.query(TABLE, null, "transactionId=?", args);
        // moveToNext returns true only if a row with this transactionId already exists.
        boolean saved = cursor.moveToNext();
        cursor.close();
        if (saved) {
            helper.update(TABLE, values, "transactionId=?", args);
        } else {
            helper.insert(TABLE, values);
        }
    }

    //某用户的订单, 最新的在前
    public List<OrderInfo> queryOrders(int appId, int userId, int limit) {
        Cursor cursor = helper.query(TABLE, null, "appId=? and userId=?",
                new String[]{String.valueOf(appId), String.valueOf(userId)}, "clientTime desc");
        List<OrderInfo> orders = new ArrayList<>();
        // The limit is checked before moveToNext, so no extra row is read. For example, limit 3
        // with 5 matching rows returns the 3 first in clientTime order, and a limit of 0 or less
        // returns an empty list.
        while (orders.size() < limit && cursor.moveToNext()) {
            // Only transactionId, amount, currency, status and clientTime are copied; appId,
            // userId and type keep OrderInfo's defaults.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setTransactionId(cursor.getString(cursor.getColumnIndex("transactionId")));
            orderInfo.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
            orderInfo.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
            orderInfo.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            orderInfo.setClientTime(cursor.getString(cursor.getColumnIndex("clientTime")));
            orders.add(orderInfo);
        }
        cursor.close();
        return orders;
    }
}
