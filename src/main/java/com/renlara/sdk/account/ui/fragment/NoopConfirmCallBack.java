package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.SingleBtnCallBack;

class NoopConfirmCallBack implements SingleBtnCallBack {

    final ShowDialogRunnable dialogTask;
    NoopConfirmCallBack(ShowDialogRunnable showDialogRunnable2) {
        this.dialogTask = showDialogRunnable2;
    }

    @Override
    public void confirm() {

    }
}
