/*
 * Receives the result of an order-history request for OrderHistoryFragment. On both success and
 * failure it clears the fragment's dataList and reloads it from the local database by save time.
 * So the list always comes from stored data, not from the response.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;

class HistoryCallback implements ParseResultCallBack {

    final OrderHistoryFragment fragment;

    HistoryCallback(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fail(int code, String message) {
        fragment.dataList.clear();
        fragment.getDataFromDBBySaveTime();
    }

    @Override
    public void success(Response response) {
        LogUtils.e("获取历史订单成功");
        fragment.dataList.clear();
        fragment.getDataFromDBBySaveTime();
    }

}
