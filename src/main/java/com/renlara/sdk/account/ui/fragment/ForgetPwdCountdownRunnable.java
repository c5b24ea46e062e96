/*
 * Counts down once a second on ForgetPwdFragment's confirm button. The label is the localized
 * confirm text followed by the seconds left, such as (5s), and the runnable reposts itself until
 * countdown is no longer above zero, then calls stopCountdown.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.sdk.utils.ResourceUtil;

class ForgetPwdCountdownRunnable implements Runnable {
    final ForgetPwdFragment fragment;

    ForgetPwdCountdownRunnable (ForgetPwdFragment forgetPwdFragment) {
        this.fragment = forgetPwdFragment;
    }

    @Override
    public void run() {
        if (this.fragment.countdown > 0) {
            this.fragment.confirmButton.setText(fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_confirm")) + "(" + this.fragment.countdown + "s)");
            this.fragment.handler.postDelayed(this, 1000);
        } else {
            this.fragment.stopCountdown();
        }
        this.fragment.countdown --;
    }

}
