/*
 * Drives in-app purchases through an IabHelper and reports results to the payment component's
 * callback. Construction starts helper setup. On success, SetupListener queries owned purchases
 * and posts message 0, which the handler turns into a server order only when setupDone and
 * payPending are both true, so a pay request made during setup runs once setup succeeds. The order
 * callback launches the purchase flow, whose listener sends the receipt to the server through
 * postOfficialPay. ConsumeCallback then calls notifyPurchaseSuccess, which posts message 1 so the
 * handler consumes the item. The listener classes read and write the flags and the helper
 * reference directly.
 */
package com.renlara.pay.googlepay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renlara.SDKFunctionHelper;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.bean.PayResult;
import com.renlara.pay.cache.WebOrderCache;
import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.Purchase;
import com.renlara.pay.interfaces.PayMethodInterface;
import com.renlara.pay.manager.PayComponent;
import com.renlara.pay.manager.PayOrderManager;
import com.renlara.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class GooglePayManager extends PayMethodInterface {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static GooglePayManager instance;
    /**
     * Set to null by SetupListener when setup fails; getInstance then rebuilds it on its next
     * call.
     */
    IabHelper iabHelper;
    /**
     * Request code passed to both purchase flows launched in OfficialPayCallback.
     */
    int requestCode = 10001;
    /**
     * setupDone and payPending gate message 0 together; payPending is cleared when the order
     * starts, so one doPay makes at most one order.
     */
    boolean setupDone = false;
    boolean payPending = false;
    /**
     * Message 0 tries to start a pending payment; message 1 consumes the Purchase held in obj.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayMessageHandler(this);

    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
    IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);
    IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryListener(this);
    /**
     * Reused for every error report: respondWithMessage sets msg on it, while respond alone leaves
     * any earlier msg in place.
     */
    private PayResult result = new PayResult();

    public GooglePayManager() {
        initIabHelper();
    }

    @Override
    public void doPay() {
        // Only marks the request; if setup is not done yet, SetupListener's later message 0 starts
        // it.
        payPending = true;
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper is null after a failed setup, in which case results are dropped.
        if (iabHelper != null) {
            iabHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * OfficialPayCallback launches the purchase flow once this server order succeeds.
     */
    final void createOfficialOrder() {
        String gameExt = SDKFunctionHelper.getInstance().getResponse().getGameRoleBean().getGameExt();
        PayOrderManager.getInstance().createOrder(gameExt,new OfficialPayCallback(this));
    }

    public void initIabHelper() {
        // Exceptions are only printed; if the failure came before the helper was assigned,
        // iabHelper stays null and getInstance retries later.
        try {
            String key = PayComponent.getInstance().getInitBean().getGooglePlayKey();
            final Activity context = PayComponent.getInstance().getContext();
            iabHelper = new IabHelper(context, key);
            iabHelper.startSetup(new SetupListener(this));
            // Cached order ids are checked with the server right after setup starts, without
            // waiting for it to finish.
            consumePendingOrders(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call after a failed setup rebuilds the helper on the existing instance instead of making a
     * new one.
     */
    public static GooglePayManager getInstance() {
        if (instance == null) {
            instance = new GooglePayManager();
        } else if (instance.iabHelper == null) {
            // Recreate the iabHelper
            instance.initIabHelper();
        }
        return instance;
    }


    /**
     * mode is 0 or 5 from PurchaseFinishedListener, or 0 from InventoryListener. Receipt and
     * signature are copied into the shared pay params before the consume request; a null purchase
     * sends whatever those params already hold.
     */
    final void postOfficialPay(int mode, Purchase purchase) {
        LogUtils.e("postOfficialPay premiumPurchase=" + purchase);
        PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
        if (purchase != null) {
            if (purchase.getReceipt() != null)
                payParamsBean.setReceipt(purchase.getReceipt());
            payParamsBean.setSignature(purchase.getSignature());
        }
        LogUtils.e("调用sdk消费接口");
        PayOrderManager.getInstance().consumeOrder(mode, new ConsumeCallback(this, mode, purchase));
    }

    /**
     * 校验缓存的历史订单
     */
    private void consumePendingOrders(Context context) {
        ArrayList<String> queryResult = WebOrderCache.getInstance(context).getOrderIds();
        // An empty cache sends no requests, and null ids are skipped.
        if (queryResult.size() > 0) {

            LogUtils.e("queryResult.size()= " + queryResult.size());
            for (String orderInfo : queryResult) {
                LogUtils.e("orderInfo " + orderInfo);
                if (orderInfo != null) {
                    PayOrderManager.getInstance().checkOrder(orderInfo, new OrderCheckCallback(this));
                }
            }
        }
    }

    /**
     * Reports through the payment component's callback, reusing the shared result object.
     */
    void respond(int code) {
        result.setCode(code);
        PayComponent.getInstance().getCallBack().response(result);
    }

    void respondWithMessage(int code, String msg) {
        result.setMsg(msg);
        respond(code);
    }

    /**
     * Restores order fields from the developer payload JSON that OfficialPayCallback attached at
     * launch; absent keys leave the current params unchanged.
     */
    void applyPurchaseResult(int mode, Purchase premiumPurchase){
        try {
            PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
            JSONObject jsonObject= new JSONObject(premiumPurchase.getDeveloperPayload());
            if(jsonObject.has("transactionId")){
                payParamsBean.setPlatTransactionId(jsonObject.getString("transactionId"));
            }
            if(jsonObject.has("channel")){
                payParamsBean.setChannel(jsonObject.getString("channel"));
            }
            if(jsonObject.has("currency")){
                payParamsBean.setCurrency(jsonObject.getString("currency"));
            }
            if(jsonObject.has("money")){
                payParamsBean.setMoney(jsonObject.getString("money"));
            }
            postOfficialPay(mode, premiumPurchase);
        } catch (Exception e) {
            // On any failure, such as a payload that does not parse as JSON, a non-subscription
            // item is consumed locally and 2002 is reported, with no server consume call.
            if (premiumPurchase != null) {
                if (!premiumPurchase.getItemType().equals("subs")) {
                    try {
                        iabHelper.consumeAsync(premiumPurchase, consumeListener);
                    } catch (IabHelper.IabAsyncInProgressException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            respond(2002);
            e.printStackTrace();
        }
    }

    /**
     * Posts the purchase for consumption through message 1 and reports code 200 with the fields
     * held in the shared pay params; returns with no report if the helper or the purchase is null.
     */
    void notifyPurchaseSuccess(Purchase premiumPurchase){
        try {
            if(iabHelper == null || premiumPurchase == null)
                return;
            Message message = Message.obtain();
            message.obj = premiumPurchase;
            message.what = 1;
            handler.sendMessage(message);
            LogUtils.e("postOfficialPay================");
            PayParamsBean  payParamsBean = PayComponent.getInstance().getPayParamsBean();
            PayResult payResult = new PayResult();
            payResult.setCode(200);
            payResult.setCurrency(payParamsBean.getCurrency());
            payResult.setTransactionId(payParamsBean.getPlatTransactionId());
            payResult.setMoney(payParamsBean.getMoney());
            payResult.setChannel(payParamsBean.getChannel());
            LogUtils.e("postOfficialPay================result===" +payResult);
            PayComponent.getInstance().getCallBack().response(payResult);
        }catch (Exception e) {
            if (!premiumPurchase.getItemType().equals("subs")) {
                try {
                    iabHelper.consumeAsync(premiumPurchase, consumeListener);
                } catch (IabHelper.IabAsyncInProgressException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }


}
