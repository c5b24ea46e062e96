/*
 * Receives the result of a direct channel login started by EvveNixPlatform.openLogin with an
 * account type. On success it stores the user and the network params on the SDK's shared response
 * and then opens the login progress screen. On failure it passes only the message to
 * CallBackHelper.loginFail.
 */
package com.renlara.sdk.account;

import android.app.Activity;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.account.ui.LoginProgressActivity;

/**
 * 直接登录的结果: as LoginMethodCallBack, the user goes on to the login progress screen.
 */
class ChannelLoginResult implements ChannelLoginCallBack {
    /**
     * Activity from which the progress screen is opened on success.
     */
    final Activity activity;

    ChannelLoginResult(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void success(UserInfo userInfo, NetParamsBean netParamsBean) {
        // Both values go onto the shared response before LoginProgressActivity is opened.
        SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        LoginProgressActivity.createAndShow(activity);
    }

    @Override
    public void fail(int code, String msg) {
        CallBackHelper.loginFail(msg);
    }
}
