/*
 * Receives the server's answer to a consume-order request and reports it through the owning
 * GooglePayManager. In mode 0, a success or any failure other than code 30501 is treated as a
 * completed purchase. In any other mode, a failure is passed on with its code and message, and a
 * success produces no callback.
 */
package com.renlara.pay.googlepay;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.pay.iab.Purchase;
import com.renlara.sdk.utils.LogUtils;

class ConsumeCallback implements ParseResultCallBack {

    final GooglePayManager owner;
    final int mode;
    final Purchase purchase;

    ConsumeCallback(GooglePayManager owner,int mode,Purchase purchase) {
        this.owner = owner;
        this.mode = mode;
        this.purchase = purchase;
    }

    @Override
    public void fail(int code, String message) {
        if (mode == 0 && code != 30501) {
            owner.notifyPurchaseSuccess(purchase);
        } else {
            owner.respondWithMessage(code, message);
        }
    }

    @Override
    public void success(Response response) {
        LogUtils.e("consumeOrder success");
        if (mode == 0) {
            owner.notifyPurchaseSuccess(purchase);
        }
    }
}
