/*
 * Final listener for a payment started from ChannelListCallBack. Both outcomes first clear
 * PayFlow.paying through owner.owner. Success then passes the shared payResultBean to
 * CallBackHelper.paySuccess, and failure passes only the message to payFail, dropping the code.
 */
package com.renlara.pay.flow;

import com.renlara.helper.CallBackHelper;
import com.renlara.sdk.utils.LogUtils;

/**
 * 支付结果信息回调
 */
class PayStatusListener implements PayFlow.PayListener
{

    final ChannelListCallBack owner;

    PayStatusListener(ChannelListCallBack owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess()
    {
        owner.owner.paying = false;
        LogUtils.e("paySuccess");

        CallBackHelper.paySuccess(owner.owner.payResultBean);
    }

    @Override
    public void onFail(int code, String msg)
    {
        owner.owner.paying = false;
        LogUtils.e("payFail");
        CallBackHelper.payFail(msg);
    }
}
