/*
 * Two-button dialog handler for the payment fragment in which both buttons act the same way: each
 * closes the hosting activity and reports success with the fragment's stored payResult.
 */
package com.renlara.pay.ui.fragment;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.DoubleBtnCallBack;

class PayCardDoubleBtnCallback implements DoubleBtnCallBack {
    final PayCardFragment fragment;

    PayCardDoubleBtnCallback(PayCardFragment payCardFragment) {
        this.fragment = payCardFragment;
    }

    @Override
    public void confirm() {
        this.fragment.activity.dismiss();
        // Cancel reports success too, so neither button leads to a failure callback.
        CallBackHelper.paySuccess(this.fragment.payResult);
    }

    @Override
    public void cancel() {
        this.fragment.activity.dismiss();
        CallBackHelper.paySuccess(this.fragment.payResult);
    }
}
