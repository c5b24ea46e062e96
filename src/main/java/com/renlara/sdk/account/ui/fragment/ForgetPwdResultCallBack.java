/*
 * Handles the server's answer to a forgot-password request. A failure is handed to
 * ForgetPwdFailRunnable on the UI thread. A success shows a tip dialog whose message places the
 * account's email, formatted by ForgetPwdFragment.formatEmail, between two localized strings.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.ResourceUtil;

class ForgetPwdResultCallBack implements ParseResultCallBack {
    final ForgetPwdFragment fragment;

    ForgetPwdResultCallBack(ForgetPwdFragment forgetPwdFragment) {
        this.fragment = forgetPwdFragment;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        this.fragment.activity.getContext().runOnUiThread(new ForgetPwdFailRunnable(this, errorCode));
    }

    @Override
    public void success(Response response) {
        // When the response carries no user info, nothing is shown; unlike fail, this path calls
        // showTipDialog on the calling thread.
        if (response.getUserInfo() != null) {
            String email = response.getUserInfo().getEmail();
            String content = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_send_email_success1"))
                    + ForgetPwdFragment.formatEmail(email)
                    + this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_send_email_success2"));
            this.fragment.showTipDialog(this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_send_success")), content);
        }
    }
}
