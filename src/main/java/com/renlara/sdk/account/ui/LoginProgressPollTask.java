/*
 * Delayed step for LoginProgressActivity. Unless NetManager reports it is stopped, it sets
 * pollReady and posts the activity's current sendCode to the handler, so whatever outcome a result
 * callback recorded is delivered.
 */
package com.renlara.sdk.account.ui;

import com.renlara.manager.NetManager;
import com.renlara.sdk.utils.LogUtils;

class LoginProgressPollTask implements Runnable {
    final LoginProgressActivity activity;

    LoginProgressPollTask(LoginProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NetManager.getInstance().isStoped()) {
            LogUtils.e("============== isStop true  sendCode = " + activity.sendCode);
            return;
        }
        activity.pollReady = true;
        activity.handler.sendEmptyMessage(activity.sendCode);
    }
}
