/*
 * Handles the outcome of a card payment started by PayCardFragment. On success it builds a
 * PayResultBean from the selected product and stores it on the fragment. It then either closes at
 * once, shows a guest upgrade tip, or shows a result dialog before reporting success through
 * CallBackHelper. On failure it shows a localized error and reports it, except for channel "21".
 * Other dialog callbacks read the stored payResult from the fragment later.
 */
package com.renlara.pay.ui.fragment;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.localbeans.PayResultBean;
import com.renlara.pay.flow.PayFlow;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.util.ConstantUtil;

class PayCardResultListener implements PayFlow.PayListener {
    final PayCardFragment fragment;

    PayCardResultListener(PayCardFragment payCardFragment) {
        this.fragment = payCardFragment;
    }

    @Override
    public void onSuccess() {
        // A new bean is built on every success, replacing any earlier result held by the fragment.
        this.fragment.payResult = new PayResultBean();
        this.fragment.payResult.setCurrency(this.fragment.payInfo.getSelectedProduct().getCurrency());
        this.fragment.payResult.setProductId(this.fragment.payInfo.getSelectedProduct().getProductName());
        // Channel "21" closes right away without a result dialog
        if (this.fragment.payInfo.getChannel().equals("21")) {
            this.fragment.activity.dismiss();
            CallBackHelper.paySuccess(this.fragment.payResult);
            return;
        }
        String s = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_buy_success"));
        String message;
        // Guests get the upgrade tip instead of the result dialog, and paySuccess is not called on
        // this path.
        if (SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserType() == ConstantUtil.USER_TYPE_VISTOR) {
            message = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_tourist_update_tips"));
            this.fragment.showTouristTips(s, message);
            return;
        }
        message = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_buy_success_tip"));
        // The dialog is shown first, then success is reported right away without waiting for the
        // user.
        this.fragment.showPayResult(true, s, message);
        CallBackHelper.paySuccess(this.fragment.payResult);
    }

    @Override
    public void onFail(int failedCode, String failedDesc) {
        // For channel "21" a failure shows no dialog and sends no payFail callback.
        if (!this.fragment.payInfo.getChannel().equals("21")) {
            String s = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "txt_buy_fail"));
            // The string key is built from the code, so failedCode 404 looks up "net_error_404";
            // the same text goes to payFail.
            String msg = this.fragment.getContext().getString(ResourceUtil.getStringId(this.fragment.getContext(), "net_error_" + failedCode));
            this.fragment.showPayResult(false, s, msg);
            CallBackHelper.payFail(msg);
        }
    }
}
