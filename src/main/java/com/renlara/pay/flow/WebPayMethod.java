/*
 * Pay method that creates an order on the server and reports through PayQueryCallBack. doPay reads
 * the current PayParamsBean from PayComponent, starts a fresh PayResult holding the channel, then
 * asks PayOrderManager to create an order using the role's game extension text. payResult is
 * package-private so PayQueryCallBack can fill it in and hand it on.
 */
package com.renlara.pay.flow;

import com.renlara.SDKFunctionHelper;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.bean.PayResult;
import com.renlara.pay.interfaces.PayMethodInterface;
import com.renlara.pay.manager.PayComponent;
import com.renlara.pay.manager.PayOrderManager;

public class WebPayMethod extends PayMethodInterface {
    private static WebPayMethod instance;
    PayResult payResult;

    @Override
    public void doPay()
    {
        PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
        // A new PayResult for each call, so fields from an earlier payment cannot appear in this
        // one's result.
        payResult = new PayResult();
        payResult.setChannel(payParamsBean.getChannel());

        String gameExt = SDKFunctionHelper.getInstance().getResponse().getGameRoleBean().getGameExt();
        PayOrderManager.getInstance().createOrder(gameExt, new PayQueryCallBack(this));
    }

    /**
     * Created on the first call and shared afterwards, so doPay calls share the payResult field.
     */
    public static WebPayMethod getInstance() {
        if (instance== null) {
            instance = new WebPayMethod();
        }
        return instance;
    }
}
