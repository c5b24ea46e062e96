/*
 * Handles the answer to BindFragmentOne's request to send a verification code. On success it shows
 * a send-success dialog with the cg_txt_bind_sent_tip2 hint and leaves the countdown untouched. On
 * failure it shows the error string for the code, then stops the countdown.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

class SendCodeResultCallBack implements ParseResultCallBack {
    final BindFragmentOne fragment;

    SendCodeResultCallBack (BindFragmentOne bindFragmentOne) {
        this.fragment = bindFragmentOne;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        LogUtils.e("fail " + errorMsg);
        fragment.showTipDialog(fragment.getContext().getString(ResourceUtil.getStringId(fragment.getContext(), "txt_send_fail")), fragment.getContext().getString(ResourceUtil.getStringId(fragment.getContext(), "net_error_" + errorCode)));
        fragment.stopCountdown();
    }

    @Override
    public void success(Response response) {
        LogUtils.e("success");
        fragment.showTipDialog(fragment.getContext().getString(ResourceUtil.getStringId(fragment.getContext(), "txt_send_success")), fragment.getContext().getString(ResourceUtil.getStringId(fragment.getContext(), "cg_txt_bind_sent_tip2")));
    }
}
