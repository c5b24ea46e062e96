/*
 * One purchase as the billing service reports it: the item type, the purchase data (JSON, kept as
 * the receipt sent to the server) and its signature. Sku, developer payload and token are read
 * from the purchase data.
 */
package com.renlara.pay.iab;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String itemType;
    private final String receipt;
    private final String signature;
    private final String sku;
    private final String developerPayload;
    final String token;

    Purchase(String itemType, String receipt, String signature) throws JSONException {
        this.itemType = itemType;
        this.receipt = receipt;
        this.signature = signature;
        JSONObject data = new JSONObject(receipt);
        sku = data.optString("productId");
        developerPayload = data.optString("developerPayload");
        token = data.optString("purchaseToken");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getSignature() {
        return signature;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + receipt;
    }
}
