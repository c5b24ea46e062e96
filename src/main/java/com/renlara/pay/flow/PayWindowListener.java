package com.renlara.pay.flow;

import com.renlara.framework.MelteviaActivity;
import com.renlara.helper.CallBackHelper;

/**
 * 支付窗口里直接支付的结果：关闭支付窗口并回调游戏
 */
public class PayWindowListener implements PayFlow.PayListener
{

    final MelteviaActivity window;

    public PayWindowListener(MelteviaActivity window)
    {
        this.window = window;
    }

    @Override
    public void onSuccess()
    {
        window.dismiss();
        CallBackHelper.paySuccess(PayFlow.getInstance().payResultBean);
    }

    @Override
    public void onFail(int code, String msg)
    {
        window.dismiss();
        CallBackHelper.payFail(msg);
    }
}
