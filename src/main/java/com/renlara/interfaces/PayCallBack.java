/*
 * Receives the outcome of a payment: a PayResultBean on success, or a failure message.
 */
package com.renlara.interfaces;

import com.renlara.localbeans.PayResultBean;

public interface PayCallBack {

    /**
     * 充值成功回调
     */
    void payFinish(PayResultBean payResultBean);

    /**
     * 充值失败回调
     */
    void payFail(String message);
}
