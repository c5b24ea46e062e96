/*
 * Runs on the UI thread after a password-reset request fails. It stops the confirm-button
 * countdown, then shows a tip dialog titled txt_send_fail whose message is the resource named
 * net_error_ plus the error code.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.sdk.utils.ResourceUtil;

class ForgetPwdFailRunnable implements Runnable {

    final ForgetPwdResultCallBack callBack;
    final int errorCode;
    ForgetPwdFailRunnable(ForgetPwdResultCallBack forgetPwdResultCallBack, int errorCode) {
        callBack = forgetPwdResultCallBack;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        this.callBack.fragment.stopCountdown();
        this.callBack.fragment.showTipDialog(this.callBack.fragment.getContext().getString(ResourceUtil.getStringId(this.callBack.fragment.getContext(), "txt_send_fail")), this.callBack.fragment.getContext().getString(ResourceUtil.getStringId(this.callBack.fragment.getContext(), "net_error_" + this.errorCode)));
    }

}
