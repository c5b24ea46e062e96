/*
 * Runnable whose run reports a successful switch through CallBackHelper.switchSuccess, so the
 * report can be posted and run later.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.helper.CallBackHelper;

class SwitchSuccessTask implements Runnable {

    final UserCenterFragment fragment;

    SwitchSuccessTask(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CallBackHelper.switchSuccess();
    }

}
