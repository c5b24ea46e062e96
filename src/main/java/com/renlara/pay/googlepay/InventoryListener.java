/*
 * Handles the inventory query made after setup. On failure it reports 2002. Otherwise it looks up
 * each product id from the init config in the inventory. Each owned non-subscription purchase goes
 * to applyPurchaseResult with mode 0, which reports it to the server and later consumes it.
 * Subscriptions are left untouched.
 */
package com.renlara.pay.googlepay;

import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.IabResult;
import com.renlara.pay.iab.Inventory;
import com.renlara.pay.iab.Purchase;
import com.renlara.pay.manager.PayComponent;
import com.renlara.sdk.utils.LogUtils;

import java.util.List;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener {

    final GooglePayManager owner;

    InventoryListener(GooglePayManager owner) {
        this.owner = owner;
    }


    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        LogUtils.e("Query inventory result.isFailure()" + result.isFailure());
        if (result.isFailure()) {
            owner.respond(2002);
            return;
        }
        LogUtils.e("Query inventory was successful. === " + inventory);
        List<String> products = PayComponent.getInstance().getInitBean().getProducts();
        // A null or empty product list means no owned purchases are recovered.
        if (products != null && products.size() != 0) {
            for (String product : products) {
                LogUtils.e("=============product========" + product);
                // Null when the product is not owned.
                Purchase premiumPurchase = inventory.getPurchase(product);
                if (premiumPurchase != null) {
                    LogUtils.e("premiumPurchase end === " + premiumPurchase.toString());
                    if (!premiumPurchase.getItemType().equals("subs")) {
                        owner.applyPurchaseResult(0, premiumPurchase);
                    }
                }
            }
        }else{
            LogUtils.e("google init pruduct list is null");
        }

    }
}
