/*
 * Consumes a list of purchases one after another through IabHelper and collects one IabResult per
 * purchase, in input order. It then ends the helper's async operation and posts the shared result
 * list through the given Handler to each listener that was supplied. Nothing is posted if the
 * helper was disposed in the meantime.
 */
package com.renlara.pay.iab;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

class ConsumeAllTask implements Runnable {

    final IabHelper helper;
    final List purchases;
    final IabHelper.OnConsumeFinishedListener singleListener;
    final Handler handler;
    final IabHelper.OnConsumeMultiFinishedListener batchListener;

    ConsumeAllTask(IabHelper helper, List list, IabHelper.OnConsumeFinishedListener singleListener, Handler handler, IabHelper.OnConsumeMultiFinishedListener batchListener) {
        this.helper = helper;
        purchases = list;
        this.singleListener = singleListener;
        this.handler = handler;
        this.batchListener = batchListener;
    }

    @Override
    public void run() {
        List results = new ArrayList();
        for (Purchase purchase : (List<Purchase>) purchases) {
            try {
                helper.consume(purchase);
                results.add(new IabResult(0, "Successful consume of sku " + purchase.getSku()));
            } catch (IabException e) {
                results.add(e.getResult());
            }
        }
        helper.endAsyncOperation();
        // Either listener, or both, may be notified; a null listener is skipped.
        if (!helper.disposed && singleListener != null) {
            handler.post(new ConsumeResultTask(this, results));
        }
        if (!helper.disposed && batchListener != null) {
            handler.post(new ListenerNotifyTask(this, results));
        }
    }
}
