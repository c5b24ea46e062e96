/*
 * Continues a payment after the server order request returns. On failure, the server's code and
 * message go to the payment callback. On success, it packs transaction id, channel, currency and
 * money from the shared pay params into a JSON payload. It then launches the purchase flow for the
 * product id: as a subscription when the product type is 1, otherwise as a one-time item.
 * applyPurchaseResult later reads these same keys back from the purchase's payload. Once the order
 * succeeds, each path that cannot launch reports 2002.
 */
package com.renlara.pay.googlepay;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.manager.PayComponent;
import com.renlara.sdk.utils.LogUtils;

import org.json.JSONObject;

class OfficialPayCallback implements ParseResultCallBack {

    final GooglePayManager owner;

    OfficialPayCallback(GooglePayManager owner) {
        this.owner = owner;
    }

    @Override
    public void fail(int code, String message) {
        owner.respondWithMessage(code, message);
        LogUtils.e("OfficialPay 失败 ");
    }

    @Override
    public void success(Response response) {
        LogUtils.e("OfficialPay 下单成功 " + response);
        //实际调用Google支付接口
        PayParamsBean bean = PayComponent.getInstance().getPayParamsBean();
        String productId = bean.getProductId();
        JSONObject object = new JSONObject();
        try {
            object.put("transactionId",bean.getPlatTransactionId());
            object.put("channel",bean.getChannel());
            object.put("currency",bean.getCurrency());
            object.put("money",bean.getMoney());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.e("OfficialPay 下单成功  object=  "+ object);
        // SetupListener can clear the helper between the order request and this reply.
        if (owner.iabHelper == null) {
            owner.respondWithMessage(2002, "iabHelper more thread operate");
        } else {
            LogUtils.e("OfficialPay 调用支付  object=  "+ object);
            LogUtils.e("OfficialPay 调用支付  getProductType=  "+ bean.getProductType());
            if (bean.getProductType() == 1) {
                try {
                    boolean Result = owner.iabHelper.subscriptionsSupported();
                    if (Result) {
                        // The launch is refused with 2002 when the helper reports that
                        // subscriptions are not supported.
                        owner.iabHelper.launchSubscriptionPurchaseFlow(PayComponent.getInstance().getContext(), productId, owner.requestCode, owner.purchaseListener, object.toString());
                    } else {
                        owner.respondWithMessage(2002, "subscriptions not supported ");

                    }
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                    owner.respondWithMessage(2002, e.getMessage());
                }
            } else {
                try {
                    // owner.purchaseListener receives the outcome of this flow, which is tagged
                    // with owner.requestCode.
                    owner.iabHelper.launchPurchaseFlow(PayComponent.getInstance().getContext(), productId, owner.requestCode, owner.purchaseListener, object.toString());
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                    owner.respondWithMessage(2002, e.getMessage());
                }
            }
        }
    }
}
