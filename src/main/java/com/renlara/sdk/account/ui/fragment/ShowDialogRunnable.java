/*
 * Holds a title and message for a single-button alert on BindFragmentOne. When run, it adds the
 * localized confirm label and opens the dialog through AlertDialogActivity, using
 * NoopConfirmCallBack so that confirm has no further effect.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.framework.AlertDialogActivity;
import com.renlara.sdk.utils.ResourceUtil;

class ShowDialogRunnable implements Runnable {

    final BindFragmentOne fragment;
    final String title;
    final String message;
    ShowDialogRunnable(BindFragmentOne bindFragmentOne, String title, String message) {
        this.fragment = bindFragmentOne;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        String confirmStr = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_confirm"));
        AlertDialogActivity.createAndShow(this.title, this.message, confirmStr, new NoopConfirmCallBack(this));
    }
}
