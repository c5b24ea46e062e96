/*
 * Lazily created singleton that starts order requests. Each method builds a fresh request,
 * attaches the caller's ParseResultCallBack and sends it, so results arrive only through that
 * callback and never as a return value.
 */
package com.renlara.pay.manager;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.pay.request.CheckOrderRequest;
import com.renlara.pay.request.ConsumeOrderRequest;
import com.renlara.pay.request.MakeOrderRequest;
import com.renlara.sdk.utils.LogUtils;

/**
 * Road7 Pay platform Order manager
 */

public class PayOrderManager {
    private static PayOrderManager instance;

    public static PayOrderManager getInstance() {
        if (instance == null) {
            instance = new PayOrderManager();
        }
        return instance;
    }

    /**
     * 发起创建订单请求
     */
    public void createOrder(String gameExt, ParseResultCallBack callBack) {
        // gameExt is passed unchanged to the new order request.
        MakeOrderRequest request = new MakeOrderRequest(gameExt);
        request.setCallBack(callBack);
        request.sendMakeOrder();
    }

    /**
     * 发起消耗订单请求
     */
    public void consumeOrder(int payStatus, ParseResultCallBack callBack) {
        LogUtils.e("consumeOrder " + payStatus);
        // payStatus is logged and then handed as-is to the consume request.
        ConsumeOrderRequest request = new ConsumeOrderRequest(payStatus);
        request.setCallBack(callBack);
        request.sendConsumeOrder();
    }

    public void checkOrder(String orderID, ParseResultCallBack callBack) {
        LogUtils.e("checkOrder " + orderID);
        // A new request is built for every check, and this manager keeps no reference to it after
        // sending.
        CheckOrderRequest request = new CheckOrderRequest(orderID);
        request.setCallBack(callBack);
        request.sendCheckOrder();
    }
}
