/*
 * Stand-in for the Google Play Store's in-app billing service (v3), which
 * com.renlara.pay.iab.IabHelper talks to. Billing is available, and the purchases of this process
 * are kept in memory. By default nothing is paid: a purchase answers "user canceled" with no
 * purchase, so the owned list stays empty. Only a test sets paid = true; a purchase then goes
 * through and stays owned until it is consumed.
 */
package playstore;

import android.content.Intent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingService {

    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    /** Whether a purchase goes through; false unless a test sets it. */
    public static boolean paid;

    // purchaseToken -> {itemType, sku, purchase data, signature}
    private static final Map<String, String[]> owned = new LinkedHashMap<>();
    private static int lastOrder;

    private BillingService() {
    }

    public static int isBillingSupported(String itemType) {
        return OK;
    }

    /**
     * The result data of the purchase screen: RESPONSE_CODE, and for a purchase
     * INAPP_PURCHASE_DATA (JSON) and INAPP_DATA_SIGNATURE.
     */
    public static synchronized Intent buy(String packageName, String sku, String itemType, String developerPayload) {
        Intent data = new Intent();
        if (!paid) {
            return data.putExtra("RESPONSE_CODE", USER_CANCELED);
        }
        for (String[] purchase : owned.values()) {
            if (purchase[1].equals(sku)) {
                return data.putExtra("RESPONSE_CODE", ITEM_ALREADY_OWNED);
            }
        }
        lastOrder++;
        String token = packageName + "." + sku + "." + lastOrder + "." + System.nanoTime();
        Map<String, Object> fields = new HashMap<>();
        fields.put("orderId", "GPA.0000-" + lastOrder);
        fields.put("packageName", packageName);
        fields.put("productId", sku);
        fields.put("purchaseTime", System.currentTimeMillis());
        fields.put("purchaseState", 0);
        fields.put("developerPayload", developerPayload);
        fields.put("purchaseToken", token);
        String json = new JSONObject(fields).toString();
        String signature = Integer.toHexString(json.hashCode());
        owned.put(token, new String[]{itemType, sku, json, signature});
        return data.putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    /** The owned purchases of a type, each as {purchase data, signature}. */
    public static synchronized List<String[]> getPurchases(String itemType) {
        List<String[]> purchases = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            if (purchase[0].equals(itemType)) {
                purchases.add(new String[]{purchase[2], purchase[3]});
            }
        }
        return purchases;
    }

    public static synchronized int consume(String purchaseToken) {
        return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
    }
}
