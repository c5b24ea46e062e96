/*
 * Returns the created order as PayParams, or on failure the pay way, code and message.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.PayParams;

/**
 * 下单回调
 */
public interface MakeOrderCallBack {
    void makeOrderSuccess(PayParams params);
    void makeOrderFail(int payWay, int code, String msg);
}
