/*
 * Completes billing setup for GooglePayManager. A failed setup clears setupDone and the helper, so
 * getInstance rebuilds it later, and reports the result's code and message. A successful setup
 * marks setupDone and queries owned purchases for InventoryListener. It also posts message 0, so a
 * payment requested during setup now starts.
 */
package com.renlara.pay.googlepay;

import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.IabResult;

class SetupListener implements IabHelper.OnIabSetupFinishedListener {

    final GooglePayManager owner;

    SetupListener(GooglePayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            owner.setupDone = false;
            owner.iabHelper = null;
            owner.respondWithMessage(result.getResponseCode(), result.getMessage());
        } else {
            owner.setupDone = true;
            if (owner.iabHelper != null) {
                try {
                    owner.iabHelper.queryInventoryAsync(owner.inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
                owner.handler.sendEmptyMessage(0);
            }
        }
    }
}
