/*
 * Handles the two buttons of a dialog about binding an email. Confirm stores the given email as
 * the bind email in the shared NetParamsBean, and cancel stores an empty string instead. Either
 * way, the owning UserCenterFragment then resumes through continueAfterBindEmail.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.DoubleBtnCallBack;

class BindEmailCallback implements DoubleBtnCallBack {

    final UserCenterFragment fragment;
    final String email;

    BindEmailCallback(UserCenterFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public void cancel() {
        SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().setBindEmail("");
        fragment.continueAfterBindEmail();
    }

    @Override
    public void confirm() {
        SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().setBindEmail(email);
        fragment.continueAfterBindEmail();
    }

}
