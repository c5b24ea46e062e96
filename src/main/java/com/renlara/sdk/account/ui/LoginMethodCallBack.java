/*
 * On success, stores the channel user and network parameters in the shared SDK response and then
 * moves to LoginProgressActivity; failure does nothing and the method screen stays open.
 */
package com.renlara.sdk.account.ui;

import com.renlara.SDKFunctionHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.utils.LogUtils;

/**
 * 第三方成功/失败回调
 */
class LoginMethodCallBack implements ChannelLoginCallBack {
    final LoginMethodActivity loginMethodActivity;

    LoginMethodCallBack(LoginMethodActivity loginMethodActivity) {
        this.loginMethodActivity = loginMethodActivity;
    }

    @Override
    public void success(UserInfo userInfo, NetParamsBean netParamsBean) {
        // netParamsBean must be non-null, because it is read for this log line before anything is
        // stored.
        LogUtils.e("LoginByOneActivity  netParamsBean =" + netParamsBean.getUnionid());
        SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        // Reads the value back from the shared response, so this log shows what was actually
        // stored.
        LogUtils.e("LoginByOneActivity  netParamsBean =" + SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getUnionid());
        loginMethodActivity.jumpToActivity(new LoginProgressActivity(loginMethodActivity.context));
    }

    @Override
    public void fail(int code, String msg) {
    }
}
