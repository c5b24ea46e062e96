/*
 * Callbacks that report SDK initialisation: success, failure with a message, an order found by the
 * init check, a doSwitch signal, and a registration id.
 */
package com.renlara.interfaces;

import com.renlara.localbeans.PayResultBean;

public interface InitCallBack {
    /**
     *初始化成功
     */
    void initSuccess();

    /**
     *初始化失败
     */
    void initFail(String msg);

    /**
     * 初始化检测订单成功
     */
    void initCheckOrderSuccess( PayResultBean payResultBean);

    void doSwitch();

    /**
     * 注册回调
     */
    void registerAccount(String registerId);
}
