/*
 * Keeps one shared store of web order transaction ids, saved in web_order_table through
 * OrderTableDao. saveOrder looks the id up first and inserts only when none is found; otherwise it
 * updates the matching row, so saving an id twice leaves no second row. getOrderIds lists every
 * stored id, and removeOrder deletes rows that match.
 */
package com.renlara.pay.cache;

import android.content.Context;

import com.renlara.pay.flow.OrderTableDao;
import com.renlara.sql.UserDataBaseHelper;

import java.util.ArrayList;

public class WebOrderCache {
    private static WebOrderCache instance;
    /**
     * Created once in the private constructor with a fixed database name and reused by every call.
     */
    private UserDataBaseHelper dbHelper;


    public void saveOrder(String id) {
        String queryId = OrderTableDao.queryOrderId(dbHelper, id);
        if (queryId == null) {
            OrderTableDao.insertOrder(dbHelper, id);
        } else {
            OrderTableDao.updateOrder(dbHelper, id);
        }
    }

    private WebOrderCache(Context context) {
        dbHelper = new UserDataBaseHelper(context, "road7_sdk_v2");
    }

    /**
     * The database is opened with the context from the first call. Contexts passed on later calls
     * are ignored.
     */
    public static WebOrderCache getInstance(Context context) {
        if (instance == null) {
            instance = new WebOrderCache(context);
        }
        return instance;
    }

    public ArrayList<String> getOrderIds() {
        return OrderTableDao.queryAllOrderIds(dbHelper);
    }

    public void removeOrder(String id) {
        OrderTableDao.deleteOrder(dbHelper, id);
    }
}
