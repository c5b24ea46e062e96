/*
 * Single shared object that runs a payment. init sets up PayComponent from the SDK configuration.
 * queryPayChannels requests the channel list and passes the reply to ChannelListCallBack.
 * startChannelPay builds a PayParamsBean from the chosen channel, its selected product, the
 * current user and the game's PayBean, then calls PayComponent.startPay. The package-private
 * fields payResultBean and paying are shared with the callbacks. startChannelPay writes currency,
 * money and product id into payResultBean, PayResultCallBack adds the transaction and game order
 * ids, and PayStatusListener reports it and clears paying.
 */
package com.renlara.pay.flow;

import android.app.Activity;

import com.renlara.SDKFunctionHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.netbeans.InitConfigBean;
import com.renlara.parameters.ConfigBean;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.InitBean;
import com.renlara.pay.bean.PayBean;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.manager.PayComponent;
import com.renlara.pay.request.PayWindowRequest;
import com.renlara.sdk.utils.LogUtils;

public class PayFlow
{

    private static PayFlow instance;
    /**
     * 当前需要被支付的订单数据
     */
    PayResultBean payResultBean = new PayResultBean();
    /**
     * ChannelListCallBack clears this when no channel is open, and PayStatusListener clears it on
     * either payment outcome.
     */
    boolean paying;

    public static PayFlow getInstance()
    {
        if (instance == null)
        {
            instance = new PayFlow();
            return instance;
        }
        return instance;
    }

    /**
     * 初始化支付组件
     */
    public void init(Activity context)
    {
        InitConfigBean initConfigBean = SDKFunctionHelper.getInstance().getResponse().getInitConfigBean();
        ConfigBean configBean = SDKFunctionHelper.getInstance().getConfigBean();
        // Any nonzero pg_is_log turns on debugModel; for example 1 gives true and 0 gives false.
        boolean debugModel = (initConfigBean.getPg_is_log() != 0);
        InitBean initBean = new InitBean();
        initBean.setAppId(configBean.getAppId());
        initBean.setAppKey(configBean.getAppKey());
        initBean.setUrl(configBean.getGameUrl());
        initBean.setSdkVersion("1.2.6");
        // The channel id is stored as text and parsed here. A non-numeric value throws
        // NumberFormatException, and PayComponent is then never set up.
        initBean.setAdvChannel(Integer.parseInt(configBean.getChannelId()));
        if (initConfigBean != null)
        {
            // The verification and store fields are copied only when that block is present;
            // otherwise InitBean keeps its defaults for them.
            if (initConfigBean.getGoogleVerify() != null)
            {
                initBean.setBluePayProduct(initConfigBean.getGoogleVerify().getBlueMobileProductId());
                initBean.setEk(initConfigBean.getGoogleVerify().getBlueMobileAppKey());
                initBean.setLanguage(initConfigBean.getGoogleVerify().getBlueMobileLanguage());
                initBean.setPromotionId(initConfigBean.getGoogleVerify().getBlueMobilePromotionId());
                initBean.setGooglePlayKey(initConfigBean.getGoogleVerify().getGpVerify());
                initBean.setProducts(initConfigBean.getGoogleVerify().getGpProduct());
            }
        }
        // InitConsumeCallBack receives the setup result and reports only failures to the game.
        PayComponent.getInstance().initPayComponent(context, initBean, debugModel, new InitConsumeCallBack(this));
    }

    /**
     * 使用选定的渠道和商品发起支付
     */
    public void startChannelPay(final Activity activity, final String payTag, final PayChannelBean payChannelBean, final PayListener callBack)
    {
        // Every getSelectedProduct call below expects the channel bean to already have a product
        // chosen.
        InitConfigBean initConfigBean = SDKFunctionHelper.getInstance().getResponse().getInitConfigBean();
        LogUtils.e(initConfigBean.toString());
        NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        PayBean payBean = Road7PaySDKPlatform.getInstance().getPayBean();
        // POJO拷贝
        PayParamsBean payParamsBean = new PayParamsBean();
        payParamsBean.setUserId(userInfo.getUserId());
        payParamsBean.setCardNumber(netParamsBean.getCardNumber());
        payParamsBean.setCardPassword(netParamsBean.getCardPassword());
        payParamsBean.setChannel(payChannelBean.getChannel());
        payParamsBean.setCode(payChannelBean.getCode());

        payParamsBean.setCurrency(payChannelBean.getSelectedProduct().getCurrency());
        payParamsBean.setGameOrderId(payBean.getGameOrderId());
        payParamsBean.setGameZoneId(payBean.getGameZoneId());
        payParamsBean.setLevel(payBean.getLevel());
        payParamsBean.setMoney(payChannelBean.getSelectedProduct().getAmount());
        // The product's name is used as productId and its description as productName.
        payParamsBean.setProductId(payChannelBean.getSelectedProduct().getProductName());
        payParamsBean.setProductName(payChannelBean.getSelectedProduct().getProductDesc());

        payParamsBean.setRoleId(payBean.getRoleId());
        payParamsBean.setRoleName(payBean.getRoleName());

        payParamsBean.setIsOfficial(payChannelBean.getIsOfficial());
        payParamsBean.setItemType(payChannelBean.getSelectedProduct().getItemType());
        payParamsBean.setProductType(payChannelBean.getSelectedProduct().getProductType());

        /*
         * 渠道"24"(oneStore)的扩展字段传递oneStore的AppId，其余渠道使用渠道自带的扩展字段
         */
        if (payParamsBean.getChannel().equals("24"))
        {
            payParamsBean.setExInfo(initConfigBean.getOneStoreAppId());
        }
        else
        {
            payParamsBean.setExInfo(payChannelBean.getExInfo());
        }

        payResultBean.setCurrency(payChannelBean.getSelectedProduct().getCurrency());
        // Parses the amount text, for example "4.99" gives 4.99. Non-numeric text throws here,
        // before startPay is called.
        payResultBean.setMoney(Double.valueOf(payChannelBean.getSelectedProduct().getAmount()));
        payResultBean.setProductId(payChannelBean.getSelectedProduct().getProductName());

        // The same netParamsBean goes to PayResultCallBack, which writes the payment URL, order
        // id, money and currency back into it on success.
        PayComponent.getInstance().startPay(activity, payTag, payParamsBean, new PayResultCallBack(this, netParamsBean, callBack));
    }

    /**
     * 获取固有的渠道列表用于切换渠道
     */
    public void queryPayChannels(final Activity activity, final String payTag, PayBean payBean)
    {
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        // The request carries the current user and the game's PayBean. Its reply is handled by
        // ChannelListCallBack, with this activity and payTag.
        PayWindowRequest payWindowRequest = new PayWindowRequest(userInfo, payBean);
        payWindowRequest.setCallBack(new ChannelListCallBack(this, activity, payTag));
        // 发送获取渠道列表的请求
        payWindowRequest.sendPayWindowRequest();
    }

    /**
     * Final outcome of a channel payment: onSuccess, or onFail with the result code and message.
     * PayStatusListener implements it.
     */
    public interface PayListener
    {
        void onSuccess();

        void onFail(int code, String msg);
    }
}
