/*
 * Runnable that refreshes OrderHistoryFragment, then removes any further pending posts of itself
 * from the fragment's handler.
 */
package com.renlara.sdk.account.ui.fragment;

class RefreshTask implements Runnable {

    final OrderHistoryFragment fragment;

    RefreshTask(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh();
        fragment.handler.removeCallbacks(this);
    }

}
