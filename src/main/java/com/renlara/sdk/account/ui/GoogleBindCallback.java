/*
 * Receives the outcome of the Google bind that GoogleLoginResult starts. It updates the
 * BindAccountActivity it reaches through that result.
 */
package com.renlara.sdk.account.ui;

import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

class GoogleBindCallback implements ParseResultCallBack {
    final GoogleLoginResult googleLoginResult;

    GoogleBindCallback(GoogleLoginResult googleLoginResult) {
        this.googleLoginResult = googleLoginResult;
    }

    /**
     * The error is logged, and the toast text comes from the resource named net_error_ plus the
     * code; for example, code 12 reads net_error_12.
     */
    public void fail(int errorCode, String msg) {
        LogUtils.e("bind google = " + errorCode + msg);
        Toast.makeText(googleLoginResult.activity.context,
                ResourceUtil.getString(googleLoginResult.activity.context, "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    /**
     * On success the Google button is marked as bound, with the have-binded text and a gray
     * background.
     */
    public void success(Response response) {
        googleLoginResult.activity.googleStatusButton.setText(ResourceUtil.getString(googleLoginResult.activity.context, "txt_have_binded"));
        googleLoginResult.activity.googleStatusButton.setBackgroundResource(ResourceUtil.getDrawableId(googleLoginResult.activity.context, "cg_shap_gray"));
    }
}
