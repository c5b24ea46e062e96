/*
 * Handles a finished Google login for BindAccountActivity by copying the login data into the
 * shared SDK response and then binding that account.
 */
package com.renlara.sdk.account.ui;

import com.renlara.SDKFunctionHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.helper.AccountBinder;
import com.renlara.sdk.account.interfaces.IResult;
import com.renlara.sdk.utils.LogUtils;

class GoogleLoginResult implements IResult {
    final BindAccountActivity activity;

    GoogleLoginResult(BindAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * The net params replace the shared ones, and the user name and account type are copied onto
     * the shared user info before bind. This order matters because bind receives that shared
     * object, not the userInfo passed in here.
     */
    public void success(UserInfo userInfo, NetParamsBean netParamsBean) {
        LogUtils.e("loginByGoogle  netParamsBean = " + netParamsBean.getUnionid());
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        SDKFunctionHelper.getInstance().getResponse().getUserInfo().setUserName(userInfo.getUserName());
        SDKFunctionHelper.getInstance().getResponse().getUserInfo().setAccountType(userInfo.getAccountType());
        AccountBinder.getInstance().bind(SDKFunctionHelper.getInstance().getResponse().getUserInfo(), new GoogleBindCallback(this));
    }

    public void fail(int errorCode, String msg) {
    }
}
