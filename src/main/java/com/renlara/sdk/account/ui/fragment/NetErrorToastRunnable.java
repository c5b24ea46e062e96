/*
 * Posted to the UI thread by BindResultCallBack when a bind fails. It toasts the string resource
 * named net_error_ followed by the error code, so code 3 looks up net_error_3.
 */
package com.renlara.sdk.account.ui.fragment;

import android.widget.Toast;

import com.renlara.sdk.utils.ResourceUtil;

class NetErrorToastRunnable implements Runnable {
    final BindResultCallBack callBack;
    final int errorCode;
    NetErrorToastRunnable(BindResultCallBack callBack, int errorCode) {

        this.callBack = callBack;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        Toast.makeText(this.callBack.fragment.getContext(), ResourceUtil.getStringId(this.callBack.fragment.getContext(), "net_error_" + this.errorCode), Toast.LENGTH_SHORT).show();
    }

}
