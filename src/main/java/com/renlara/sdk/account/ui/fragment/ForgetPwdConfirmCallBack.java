/*
 * Confirm handler for a single-button dialog on ForgetPwdFragment; pressing confirm runs no code
 * here.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.SingleBtnCallBack;

class ForgetPwdConfirmCallBack implements SingleBtnCallBack {
    final ForgetPwdFragment fragment;

    ForgetPwdConfirmCallBack(ForgetPwdFragment forgetPwdFragment) {
        this.fragment = forgetPwdFragment;
    }

    @Override
    public void confirm() {
    }
}
