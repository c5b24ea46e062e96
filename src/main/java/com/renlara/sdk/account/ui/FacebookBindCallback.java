/*
 * Receives the outcome of a Facebook bind for the BindAccountActivity reached through the stored
 * BindAccountLoginCallBack. It works the same way as the Google bind callback.
 */
package com.renlara.sdk.account.ui;

import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

class FacebookBindCallback implements ParseResultCallBack {
    final BindAccountLoginCallBack facebookLoginResult;

    FacebookBindCallback(BindAccountLoginCallBack facebookLoginResult) {
        this.facebookLoginResult = facebookLoginResult;
    }

    /**
     * Logs the code and message together, then toasts the net_error_ resource for the code; for
     * example, code 4 looks up net_error_4.
     */
    public void fail(int errorCode, String msg) {
        LogUtils.e("bind facebook = " + errorCode + msg);
        Toast.makeText(facebookLoginResult.activity.context,
                ResourceUtil.getString(facebookLoginResult.activity.context, "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the Facebook button switches to the have-binded text and a gray background, so
     * the screen shows the account as linked.
     */
    public void success(Response response) {
        facebookLoginResult.activity.facebookStatusButton.setText(ResourceUtil.getString(facebookLoginResult.activity.context, "txt_have_binded"));
        facebookLoginResult.activity.facebookStatusButton.setBackgroundResource(ResourceUtil.getDrawableId(facebookLoginResult.activity.context, "cg_shap_gray"));
    }
}
