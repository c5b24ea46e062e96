/*
 * Single-button dialog handler whose confirm press closes the payment fragment's hosting activity
 * only when it was built with dismiss set to true.
 */
package com.renlara.pay.ui.fragment;

import com.renlara.interfaces.SingleBtnCallBack;

class DismissConfirmCallback implements SingleBtnCallBack {
    private final boolean dismiss;
    private final PayCardFragment fragment;

    DismissConfirmCallback(PayCardFragment payCardFragment, boolean dismiss) {
        this.fragment = payCardFragment;
        this.dismiss = dismiss;
    }

    @Override
    public void confirm() {
        // With dismiss false, confirm does nothing here and the payment screen stays open.
        if (this.dismiss) {
            this.fragment.activity.dismiss();
        }
    }
}
