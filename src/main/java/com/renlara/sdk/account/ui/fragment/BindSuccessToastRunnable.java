/*
 * Posted to the UI thread by BindResultCallBack after a successful bind; it shows a short
 * account_bind_success toast using the bind page's context.
 */
package com.renlara.sdk.account.ui.fragment;

import android.widget.Toast;

import com.renlara.sdk.utils.ResourceUtil;

class BindSuccessToastRunnable implements Runnable {
    final BindResultCallBack callBack;

    BindSuccessToastRunnable(BindResultCallBack callBack) {

        this.callBack = callBack;
    }

    @Override
    public void run() {
        Toast.makeText(this.callBack.fragment.getContext(), ResourceUtil.getStringId(this.callBack.fragment.getContext(), "account_bind_success"), Toast.LENGTH_SHORT).show();

    }
}
