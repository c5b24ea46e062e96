/*
 * Receives the billing helper's result after a purchase is consumed. It only logs the purchase and
 * whether the consume succeeded, and reports nothing to the payment callback.
 */
package com.renlara.pay.googlepay;

import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.IabResult;
import com.renlara.pay.iab.Purchase;
import com.renlara.sdk.utils.LogUtils;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

    final GooglePayManager owner;

    ConsumeFinishedListener(GooglePayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        LogUtils.e(" OnConsumeFinishedListener purchase" + purchase);
        LogUtils.e(" OnConsumeFinishedListener result.isSuccess()" + result.isSuccess());
    }
}
