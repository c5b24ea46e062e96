/*
 * Runs GooglePayManager's deferred steps, keyed by the message's what value. Message 0 creates the
 * server order only when setup is done and a payment is pending, clearing the pending flag first
 * so repeated 0 messages start at most one order per doPay. Message 1 consumes the Purchase
 * carried in obj unless it is a subscription. Other codes are ignored.
 */
package com.renlara.pay.googlepay;

import android.os.Handler;
import android.os.Message;

import com.renlara.pay.iab.IabHelper;
import com.renlara.pay.iab.Purchase;

class PayMessageHandler extends Handler {

    final GooglePayManager owner;

    PayMessageHandler(GooglePayManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:{
                if (owner.setupDone && owner.payPending) {
                    owner.payPending = false;
                    owner.createOfficialOrder();
                }
                break;
            }
            case 1: {
                if (owner.iabHelper != null) {
                    try {
                        Purchase premiumPurchase = (Purchase) msg.obj;
                        if (!premiumPurchase.getItemType().equals("subs")) {
                            owner.iabHelper.consumeAsync(premiumPurchase, owner.consumeListener);
                        }
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }


}
