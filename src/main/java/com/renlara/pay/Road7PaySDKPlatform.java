/*
 * Keeps one instance that forwards pay setup and pay start to PayManager's instance. It also holds
 * pay state that other code sets and reads: the channel list, the chosen channel and a PayBean.
 * Activity results reach PayManager through a static method.
 */
package com.renlara.pay;

import android.app.Activity;
import android.content.Intent;

import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;
import com.renlara.pay.bean.PayBean;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.manager.PayManager;

import java.util.List;

public class Road7PaySDKPlatform {
    private List<PayChannelBean> payChannelBeanList;
    private PayBean payBean;

    public List<PayChannelBean> getPayChannelBeanList() {
        return payChannelBeanList;
    }

    public void setPayChannelBeanList(List<PayChannelBean> payChannelBeanList) {
        this.payChannelBeanList = payChannelBeanList;
    }

    private static Road7PaySDKPlatform INSTANCE = null;

    public static Road7PaySDKPlatform getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Road7PaySDKPlatform();
        }
        return INSTANCE;
    }


    /**
     * Hands the activity to PayManager's init; nothing here tracks whether it ran.
     */
    public void initPay(Activity act) {
        PayManager.getInstance().init(act);
    }


    /**
     * 开始支付
     */

    public void startPay(Activity act, GameRoleBean gameRoleBean, PayCallBack payCallBack) {
        PayManager.getInstance().startPay(act, gameRoleBean, payCallBack);
    }

    /**
     * Static, so an activity can pass its results on without holding this object. PayManager's
     * getInstance runs before its static onActivityResult handles the result.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayManager.getInstance();
        PayManager.onActivityResult(requestCode, resultCode, data);
    }

    public PayChannelBean getPayChannelBean() {
        return payChannelBean;
    }

    public void setPayChannelBean(PayChannelBean payChannelBean) {
        this.payChannelBean = payChannelBean;
    }

    /**
     * Null until setPayChannelBean is called.
     */
    private PayChannelBean payChannelBean;

    public PayBean getPayBean() {
        return payBean;
    }

    public void setPayBean(PayBean payBean) {
        this.payBean = payBean;
    }
}
