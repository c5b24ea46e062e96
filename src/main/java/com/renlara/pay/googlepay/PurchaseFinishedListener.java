/*
 * Receives the outcome of a launched purchase flow and forwards it to the server through
 * postOfficialPay, with mode 5 on failure and mode 0 on success. The purchase is passed on the
 * failure path too, and postOfficialPay skips the receipt fields when it is null.
 */
package com.renlara.pay.googlepay;

import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.IabResult;
import com.renlara.pay.iab.Purchase;
import com.renlara.sdk.utils.LogUtils;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    final GooglePayManager owner;

    PurchaseFinishedListener(GooglePayManager owner) {
        this.owner = owner;
    }


    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase psPurchase) {
        LogUtils.e(" OnIabPurchaseFinishedListener result.isFailure() " + result.isFailure());
        if (result.isFailure()) {
            LogUtils.e("onIabPurchaseFinished false");
            owner.postOfficialPay(5, psPurchase);
        } else {
            LogUtils.e("onIabPurchaseFinished true" + psPurchase.toString());
            owner.postOfficialPay(0, psPurchase);
        }
    }
}
