/*
 * Receives the result of the PayComponent setup started by PayFlow.init. Code 200 is only logged.
 * Any other code is reported to the game through CallBackHelper.payFail, with the result message.
 */
package com.renlara.pay.flow;

import com.renlara.helper.CallBackHelper;
import com.renlara.pay.bean.PayResult;
import com.renlara.pay.interfaces.PayCallBack;
import com.renlara.sdk.utils.LogUtils;

/**
 * 负责处理初始化消耗型商品的响应回调。
 */
class InitConsumeCallBack implements PayCallBack
{

    final PayFlow owner;

    InitConsumeCallBack(PayFlow owner)
    {
        this.owner = owner;
    }

    @Override
    public void response(PayResult result)
    {
        if (result.getCode() == 200)
        {
            LogUtils.e("Road7PaySDK init consume Product success!");
        }
        else
        {
            CallBackHelper.payFail(result.getMsg());
        }
    }
}
