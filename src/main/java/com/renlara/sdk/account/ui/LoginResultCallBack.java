/*
 * Basic login parse callback for LoginProgressActivity. On failure it logs the code and message,
 * records the code as text and posts message 1 at once. On success it stores the token and
 * response and sets sendCode 0 without posting, so a later sender delivers it.
 */
package com.renlara.sdk.account.ui;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;

class LoginResultCallBack implements ParseResultCallBack {
    final LoginProgressActivity activity;

    LoginResultCallBack(LoginProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        LogUtils.e(errorCode + errorMessage);
        activity.errorCode = "" + errorCode;
        activity.sendCode = 1;
        activity.handler.sendEmptyMessage(activity.sendCode);
    }

    @Override
    public void success(Response response) {
        activity.token = response.getToken();
        activity.response = response;
        activity.sendCode = 0;
    }
}
