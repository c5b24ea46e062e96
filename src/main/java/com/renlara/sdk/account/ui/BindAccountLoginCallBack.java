/*
 * Handles the result of a login started for account binding: on success it stores the returned
 * network parameters in the shared SDK response and binds the user through AccountBinder,
 * reporting to a FacebookBindCallback; cancel and error do nothing.
 */
package com.renlara.sdk.account.ui;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.LoginCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.helper.AccountBinder;

class BindAccountLoginCallBack implements LoginCallBack {
    final BindAccountActivity activity;

    BindAccountLoginCallBack(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo, final NetParamsBean netParamsBean) {
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        // The userInfo argument is not used; the user to bind is read from the shared response.
        AccountBinder.getInstance().bind(SDKFunctionHelper.getInstance().getResponse().getUserInfo(), new FacebookBindCallback(this));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError() {
    }

}
