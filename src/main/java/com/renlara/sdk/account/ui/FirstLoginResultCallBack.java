/*
 * Login parse callback for LoginProgressActivity. On failure it posts message -1 and records no
 * error code. On success it reports a first-login registration before storing the token and
 * response, and it leaves sendCode 0 for a later sender instead of posting.
 */
package com.renlara.sdk.account.ui;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.manager.Response;

class FirstLoginResultCallBack implements ParseResultCallBack {
    final LoginProgressActivity activity;

    FirstLoginResultCallBack(LoginProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(int code, String msg) {
        activity.sendCode = -1;
        activity.handler.sendEmptyMessage(activity.sendCode);
    }

    @Override
    public void success(Response response) {
        final NetParamsBean netParamsBean = response.getNetParamsBean();
        if (netParamsBean != null && netParamsBean.isFirstLogin()) {
            CallBackHelper.registerSuccess(response.getUserInfo().getUserId() + "");
        }
        activity.token = response.getToken();
        activity.response = response;
        activity.sendCode = 0;
    }
}
