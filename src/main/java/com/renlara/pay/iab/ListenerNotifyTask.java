/*
 * Delivers a finished batch consume to the batch listener, passing the original purchase list
 * together with the results that ConsumeAllTask gathered for each purchase.
 */
package com.renlara.pay.iab;

import java.util.List;

class ListenerNotifyTask implements Runnable {

    final ConsumeAllTask owner;
    final List results;

    ListenerNotifyTask(ConsumeAllTask owner, List list) {
        this.owner = owner;
        results = list;
    }

    @Override
    public void run() {
        owner.batchListener.onConsumeMultiFinished(owner.purchases, results);
    }
}
