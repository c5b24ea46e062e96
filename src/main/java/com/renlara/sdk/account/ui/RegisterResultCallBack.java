/*
 * Handles a registration result for RegisterActivity. On failure it logs the error and shows a
 * toast whose text is looked up by the error code. On success it sets loginMode to 2, reports the
 * registration, stores the user and network parameters in the shared SDK response, and opens
 * LoginProgressActivity.
 */
package com.renlara.sdk.account.ui;

import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.account.config.ApiUrls;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

class RegisterResultCallBack implements ParseResultCallBack {
    final RegisterActivity activity;

    RegisterResultCallBack(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void fail(int errorCode, String errorMessage) {
        LogUtils.e(errorCode + errorMessage);
        Toast.makeText(activity.context,
                ResourceUtil.getStringId(activity.context, "net_error_" + errorCode),
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void success(Response response) {
        ApiUrls.loginMode = 2;
        CallBackHelper.registerSuccess(response.getUserInfo().getUserId() + "");
        // The user and parameters are put into the shared response before LoginProgressActivity is
        // created.
        SDKFunctionHelper.getInstance().getResponse().setUserInfo(response.getUserInfo());
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(response.getNetParamsBean());
        activity.jumpToActivity(new LoginProgressActivity(activity.context));
    }
}
