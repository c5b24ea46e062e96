/*
 * A Runnable that moves the callback's Bind7RoadActivity to a new BindAccountActivity built from
 * the same context.
 */
package com.renlara.sdk.account.ui;

class BindSuccessJumper implements Runnable {
    final Bind7RoadCallback callback;

    BindSuccessJumper(Bind7RoadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        this.callback.activity.jumpToActivity(new BindAccountActivity(callback.activity.context));
    }
}
