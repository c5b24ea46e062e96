/*
 * Handles the reply to the channel-list request sent by PayFlow.queryPayChannels. On success it
 * ignores the Response argument and reads the channel list already stored on Road7PaySDKPlatform,
 * then takes one of three paths. A single channel with show method "3" goes straight to the goods
 * list or to PayFlow.startChannelPay. Any other non-empty list opens PayActivity. An empty list
 * clears PayFlow.paying and shows a toast. Failures are only logged.
 */
package com.renlara.pay.flow;

import android.app.Activity;
import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.ui.PayActivity;
import com.renlara.pay.ui.PayGoodsListActivity;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.List;

/**
 * 获取支付列表及渠道信息的回调
 */
class ChannelListCallBack implements ParseResultCallBack
{
    /**
     * owner gives access to PayFlow.paying and startChannelPay; activity and payTag are passed on
     * to the next step.
     */
    final PayFlow owner;
    final Activity activity;
    final String payTag;

    ChannelListCallBack(PayFlow owner, Activity activity, String payTag)
    {
        this.owner = owner;
        this.activity = activity;
        this.payTag = payTag;
    }

    @Override
    public void fail(int code, String desc)
    {
        // Only logs the description: no toast, no game callback, and PayFlow.paying is left as it
        // is.
        LogUtils.e(desc);
    }

    @Override
    public void success(Response response)
    {
        LogUtils.e("获取列表成功");

        List<PayChannelBean> channelList = Road7PaySDKPlatform.getInstance().getPayChannelBeanList();
        // 如果只有一个渠道，且show_method为"3"
        if ((channelList.size() == 1 && channelList.get(0).getShowMethod().equals("3")))
        {
            PayChannelBean payChannelBean = channelList.get(0);
            LogUtils.e(payChannelBean.getProducts().size() + "---------");
            // 显示商品列表
            if (payChannelBean.getShowProductList() == 1)
            {
                // The chosen channel is stored on the platform singleton before the goods list is
                // shown.
                Road7PaySDKPlatform.getInstance().setPayChannelBean(payChannelBean);
                PayGoodsListActivity.getInstance(activity).show();
            }
            else
            {
                // 开始支付
                owner.startChannelPay(activity, payTag, payChannelBean, new PayStatusListener(this));
            }
        }
        else if ((channelList.size() == 1 && !"3".equals(channelList.get(0).getShowMethod())) || channelList.size() > 1)
        {
            PayActivity.start(activity);
        }
        else
        {
            // Reached only when the channel list is empty.
            owner.paying = false;
            Toast.makeText(activity, ResourceUtil.getString(activity, "txt_pay_not_open"), Toast.LENGTH_SHORT).show();
        }
    }
}
