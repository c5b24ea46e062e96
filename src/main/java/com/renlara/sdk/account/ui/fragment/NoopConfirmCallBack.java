/*
 * Single-button callback for the tip dialog that ShowDialogRunnable opens; confirm runs no code.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.SingleBtnCallBack;

class NoopConfirmCallBack implements SingleBtnCallBack {

    final ShowDialogRunnable dialogTask;
    NoopConfirmCallBack(ShowDialogRunnable dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void confirm() {

    }
}
