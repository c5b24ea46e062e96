/*
 * Runnable that clears the owning PayManager's inProgress flag when it runs.
 */
package com.renlara.pay.manager;

class ResetFlagTask implements Runnable {

    final PayManager owner;

    ResetFlagTask(PayManager payManager) {
        owner = payManager;
    }

    @Override
    public void run() {
        owner.inProgress = false;
    }
}
