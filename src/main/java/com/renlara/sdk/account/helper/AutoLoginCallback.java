/*
 * Receives the result of an automatic login request and turns it into the SDK-wide login flag plus
 * the public login callbacks.
 */
package com.renlara.sdk.account.helper;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;

class AutoLoginCallback implements ParseResultCallBack {

    final AutoLoginHelper loginHelper;

    AutoLoginCallback(AutoLoginHelper helper) {
        loginHelper = helper;
    }

    @Override
    public void fail(int status, String message) {
        SDKFunctionHelper.getInstance().setLogin(false);
        CallBackHelper.loginFail(message);
    }

    @Override
    public void success(Response response) {
        SDKFunctionHelper.getInstance().setLogin(true);
        CallBackHelper.loginSuccess(response.getToken(), response.getUserInfo());
    }
}
