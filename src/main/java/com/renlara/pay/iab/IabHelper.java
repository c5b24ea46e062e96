/*
 * In-app billing helper: sets billing up, reads the owned purchases into an Inventory, runs
 * purchase flows and consumes purchases, one async operation at a time. It talks to the Play
 * Store's billing service (playstore.BillingService). That service answers at once, so its
 * purchase result goes straight to handleActivityResult, the way the Play Store's purchase screen
 * returns it through onActivityResult.
 */
package com.renlara.pay.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import playstore.BillingService;

public class IabHelper {

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";
    static final int IABHELPER_BAD_RESPONSE = -1002;
    private static final String[] RESPONSE_DESC = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/"
            + "4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");

    /** Nothing disposes the helper in this project; ConsumeAllTask still checks it. */
    boolean disposed;
    private boolean subscriptionsSupported;
    private boolean asyncInProgress;
    private String asyncOperation = "";
    private int requestCode;
    private String purchasingItemType;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The context binds the Play Store's service and the key checks its signatures; the stand-in
     * service needs no binding and does not sign with Google's key, so neither is kept.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public static String getResponseDesc(int code) {
        if (code >= 0 && code < RESPONSE_DESC.length) {
            return RESPONSE_DESC[code];
        }
        return code == IABHELPER_BAD_RESPONSE ? code + ":Bad response received" : code + ":Unknown";
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        int response = BillingService.isBillingSupported(ITEM_TYPE_INAPP);
        if (response != 0) {
            listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
            return;
        }
        subscriptionsSupported = BillingService.isBillingSupported(ITEM_TYPE_SUBS) == 0;
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public boolean subscriptionsSupported() {
        return subscriptionsSupported;
    }

    /**
     * The service answers at once, so the listener is called before this returns.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        startAsyncOperation("refresh inventory");
        Inventory inventory = new Inventory();
        IabResult result = new IabResult(0, "Inventory refresh successful.");
        try {
            addPurchases(inventory, ITEM_TYPE_INAPP);
            if (subscriptionsSupported) {
                addPurchases(inventory, ITEM_TYPE_SUBS);
            }
        } catch (JSONException e) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        endAsyncOperation();
        listener.onQueryInventoryFinished(result, inventory);
    }

    private void addPurchases(Inventory inventory, String itemType) throws JSONException {
        for (String[] purchase : BillingService.getPurchases(itemType)) {
            inventory.addPurchase(new Purchase(itemType, purchase[0], purchase[1]));
        }
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launch(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launch(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    private void launch(Activity act, String sku, String itemType, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        startAsyncOperation("launchPurchaseFlow");
        this.requestCode = requestCode;
        purchaseListener = listener;
        purchasingItemType = itemType;
        handleActivityResult(requestCode, Activity.RESULT_OK, BillingService.buy(act.getPackageName(), sku, itemType, extraData));
    }

    /**
     * Returns false when the result is not the answer to the running purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        endAsyncOperation();
        // no result data or a cancelled screen means the user left without buying
        int response = data == null || resultCode != Activity.RESULT_OK ? 1 : data.getIntExtra("RESPONSE_CODE", 0);
        if (response != 0) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(purchasingItemType, data.getStringExtra("INAPP_PURCHASE_DATA"),
                    data.getStringExtra("INAPP_DATA_SIGNATURE"));
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    void consume(Purchase purchase) throws IabException {
        int response = BillingService.consume(purchase.token);
        if (response != 0) {
            throw new IabException(response, "Error consuming sku " + purchase.getSku());
        }
    }

    /**
     * Consumes on a worker thread; the listener is called on the main thread.
     */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        startAsyncOperation("consume");
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        new Thread(new ConsumeAllTask(this, purchases, listener, new Handler(Looper.getMainLooper()), null)).start();
    }

    private synchronized void startAsyncOperation(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncInProgress = true;
        asyncOperation = operation;
    }

    synchronized void endAsyncOperation() {
        asyncInProgress = false;
        asyncOperation = "";
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List purchases, List results);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }
}
