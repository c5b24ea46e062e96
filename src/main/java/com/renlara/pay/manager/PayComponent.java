/*
 * Singleton that holds the payment session state: activity, init parameters, debug flag, callback
 * and current order parameters. It routes each payment to a channel implementation.
 * initPayComponent must run before startPay, or startPay only shows a toast. The chosen channel is
 * kept so that onActivityResult can forward activity results to it.
 */
package com.renlara.pay.manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.renlara.pay.googlepay.GooglePayManager;
import com.renlara.pay.bean.InitBean;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.flow.WebPayMethod;
import com.renlara.pay.interfaces.PayCallBack;
import com.renlara.pay.interfaces.PayMethodInterface;
import com.renlara.sdk.utils.LogUtils;

public class PayComponent {

    private static PayComponent instance;
    private InitBean initBean;
    private Activity activity;
    private PayParamsBean payParamsBean;
    private PayCallBack callBack;
    private PayMethodInterface payClass;
    private boolean isDebug = false;
    private String gameExt;
    private boolean isPayComponentInit = false;

    private PayComponent() {
    }

    public static PayComponent getInstance() {
        if (instance == null) {
            instance = new PayComponent();
        }
        return instance;
    }

    public PayCallBack getCallBack() {
        return callBack;
    }

    public Activity getContext() {
        return activity;
    }

    public InitBean getInitBean() {
        // Never returns null; an empty InitBean is created if none was set.
        if (initBean == null) {
            initBean = new InitBean();
        }
        return initBean;
    }

    public PayParamsBean getPayParamsBean() {
        // Never returns null; an empty PayParamsBean is created if none was set.
        if (payParamsBean == null) {
            payParamsBean = new PayParamsBean();
        }
        return payParamsBean;
    }

    /**
     * 用于传递其他内部的要初始化的参数
     */
    public void initPayComponent(Activity activity, InitBean bean, boolean debug, PayCallBack callBack) {
        // Overwrites any activity and callback set earlier; the flag set below is what startPay
        // checks.
        this.activity = activity;
        this.initBean = bean;
        this.isDebug = debug;
        this.callBack = callBack;
        isPayComponentInit = true;
        // Obtains the GooglePayManager singleton ahead of any payment and discards the returned
        // reference.
        GooglePayManager.getInstance();
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing until startPay has chosen a channel.
        if (payClass != null) {
            payClass.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void setInitBean(InitBean bean) {
        this.initBean = bean;
    }

    public void setPayParamsBean(PayParamsBean bean) {
        this.payParamsBean = bean;
    }

    public void startPay(Activity activity, String gameExt, PayParamsBean payParamsBean, PayCallBack callBack) {
        // The callback and activity are replaced even when the SDK is not initialised and no
        // payment starts.
        this.callBack = callBack;
        this.activity = activity;
        LogUtils.e("===================" + gameExt);
        if (!isPayComponentInit) {
            Toast.makeText(activity, "Pay SDK is not Init!", Toast.LENGTH_SHORT).show();
        } else {
            this.payParamsBean = payParamsBean;
            LogUtils.e("payChannel" + payParamsBean.getChannel());
            // Channel "1" selects GooglePayManager, and any other value falls back to
            // WebPayMethod. A null channel throws, because a switch on a String dereferences it.
            switch (payParamsBean.getChannel()) {
                case "1":
                    payClass = GooglePayManager.getInstance();
                    break;
                default:
                    payClass = WebPayMethod.getInstance();
                    break;
            }
            // payClass stays set after doPay, so later onActivityResult calls reach this channel.
            payClass.doPay();
        }
    }
}
