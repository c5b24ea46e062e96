/*
 * Receives the result of PayComponent.startPay begun by PayFlow.startChannelPay. On code 200 it
 * copies the payment URL, transaction id, money and currency into the NetParamsBean passed in, and
 * the transaction id into PayFlow.payResultBean, then calls onSuccess. Any other code goes to
 * onFail and changes nothing.
 */
package com.renlara.pay.flow;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.pay.bean.PayResult;
import com.renlara.pay.interfaces.PayCallBack;
import com.renlara.sdk.utils.LogUtils;

/**
 * 发起支付后的结果回调
 */
class PayResultCallBack implements PayCallBack
{

    final PayFlow owner;
    final NetParamsBean netParams;
    final PayFlow.PayListener callBack;

    PayResultCallBack(PayFlow owner, NetParamsBean netParams, PayFlow.PayListener callBack)
    {
        this.owner = owner;
        this.netParams = netParams;
        this.callBack = callBack;
    }

    @Override
    public void response(PayResult result)
    {
        LogUtils.e("PayResult " + result);
        if (result.getCode() == 200)
        {
            netParams.setPaymentUrl(result.getPaymentUrl());
            // The one transaction id fills three places: netParams' game order id, and both
            // transactionId and gameOrderId on payResultBean.
            netParams.setGameOrderId(result.getTransactionId());
            owner.payResultBean.setTransactionId(result.getTransactionId());
            owner.payResultBean.setGameOrderId(result.getTransactionId());
            // An empty amount becomes 0.0; otherwise the text is parsed, for example "9.99" gives
            // 9.99.
            if (!result.getMoney().equals(""))
            {
                netParams.setMoney(Double.parseDouble(result.getMoney()));
            }
            else
            {
                netParams.setMoney(0.0);
            }
            netParams.setCurrency(result.getCurrency());
            // Called only after netParams and payResultBean are updated, so the listener reads the
            // finished values.
            callBack.onSuccess();
        }
        else
        {
            callBack.onFail(result.getCode(), result.getMsg());
        }
    }
}
