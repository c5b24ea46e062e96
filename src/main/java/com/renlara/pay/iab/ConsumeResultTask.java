/*
 * Delivers a finished single consume to the single listener: the one purchase with its result.
 */
package com.renlara.pay.iab;

import java.util.List;

class ConsumeResultTask implements Runnable {

    final ConsumeAllTask owner;
    final List results;

    ConsumeResultTask(ConsumeAllTask owner, List list) {
        this.owner = owner;
        results = list;
    }

    @Override
    public void run() {
        owner.singleListener.onConsumeFinished((Purchase) owner.purchases.get(0), (IabResult) results.get(0));
    }
}
