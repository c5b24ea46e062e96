/*
 * Receives a login parse result for LoginProgressActivity and writes it into the activity's
 * fields. On failure it records the error code and posts message 1 to the activity handler at
 * once. On success it stores token and response and sets sendCode 0 without posting, and reports a
 * registration when the server marks a first login.
 */
package com.renlara.sdk.account.ui;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;

class FirstLoginLogCallBack implements ParseResultCallBack {
    final LoginProgressActivity activity;

    FirstLoginLogCallBack(LoginProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        activity.sendCode = 1;
        // The code is kept as text, so 404 is stored as "404".
        activity.errorCode = "" + errorCode;
        activity.handler.sendEmptyMessage(activity.sendCode);
    }

    @Override
    public void success(Response response) {
        activity.token = response.getToken();
        activity.response = response;
        activity.sendCode = 0;
        NetParamsBean netParamsBean = response.getNetParamsBean();
        if (netParamsBean != null) {
            if (netParamsBean.isFirstLogin()) {
                LogUtils.e("firstLogin");
                CallBackHelper.registerSuccess(response.getUserInfo().getUserId() + "");
            } else {
                LogUtils.e("firstLogin_no");
            }
        }
    }
}
