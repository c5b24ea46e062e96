/*
 * Handles the server's answer when a cached order id is checked at startup. A success carrying a
 * pay result goes to CallBackHelper.initCheckOrderSuccess. A failure, or a success without a
 * result, is only logged.
 */
package com.renlara.pay.googlepay;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;

class OrderCheckCallback implements ParseResultCallBack {

    final GooglePayManager owner;

    OrderCheckCallback(GooglePayManager owner) {
        this.owner = owner;
    }

    @Override
    public void fail(int code, String message) {
        LogUtils.e("校验订单失败");

    }

    @Override
    public void success(Response response) {
        LogUtils.e("校验订单成功");
        if (response.getPayResultBean() != null) {
            CallBackHelper.initCheckOrderSuccess(response.getPayResultBean());
        }
    }
}
