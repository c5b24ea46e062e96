/*
 * Completes WebPayMethod.doPay once the order-creation request returns. Both paths fill the
 * PayResult that doPay stored on the owner and pass it to PayComponent's registered callback. On
 * failure it copies the code and description. On success it sets code 200 and copies URL,
 * currency, transaction id and money from PayComponent's current PayParamsBean, not from the
 * Response.
 */
package com.renlara.pay.flow;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.manager.PayComponent;

/**
 * 查询支付信息的网络请求callback
 */
class PayQueryCallBack implements ParseResultCallBack
{

    final WebPayMethod owner;

    PayQueryCallBack(WebPayMethod owner)
    {
        this.owner = owner;
    }

    @Override
    public void fail(int code, String desc)
    {
        owner.payResult.setCode(code);
        owner.payResult.setMsg(desc);
        // The owner's payResult already carries the channel set in doPay, so the failure result
        // includes it too.
        PayComponent.getInstance().getCallBack().response(owner.payResult);
    }

    @Override
    public void success(Response response)
    {
        PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();

        owner.payResult.setCode(200);
        // PayParamsBean getters never return null, so each copied field is at least "".
        // PayResultCallBack therefore sees "" rather than null for a missing amount.
        owner.payResult.setPaymentUrl(payParamsBean.getReturnInfo().getUrl());
        owner.payResult.setCurrency(payParamsBean.getCurrency());
        owner.payResult.setTransactionId(payParamsBean.getPlatTransactionId());
        owner.payResult.setMoney(payParamsBean.getMoney());
        PayComponent.getInstance().getCallBack().response(owner.payResult);
    }
}
