/*
 * Button handler for AccountBindFragment's network-error dialog: confirm repeats the bind-status
 * request, and cancel leaves the list as it is.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.DoubleBtnCallBack;

class RetryDialogCallBack implements DoubleBtnCallBack {
    final AccountBindFragment fragment;

    RetryDialogCallBack (AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    @Override
    public void confirm() {
        this.fragment.requestBindStatus();
    }

    @Override
    public void cancel() {

    }
}
