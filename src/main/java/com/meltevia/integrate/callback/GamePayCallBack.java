/*
 * Reports the payment outcome, and payCancel is overloaded with and without the cp order id, so an
 * implementor must handle both.
 */
package com.meltevia.integrate.callback;

/**
 * 支付回调
 */
public interface GamePayCallBack {
    void paySuccess(String payResult);
    void payFail(int payWay, int errorCode, String msg, String orderId);
    void payCancel();
    void payCancel(String cpOrderId);
}
