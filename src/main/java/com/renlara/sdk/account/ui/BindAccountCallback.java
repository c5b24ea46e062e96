/*
 * Result handler for BindAccountActivity requests: success refreshes the activity's bind status,
 * and failure toasts a message.
 */
package com.renlara.sdk.account.ui;

import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.ResourceUtil;

class BindAccountCallback implements ParseResultCallBack {
    final BindAccountActivity activity;

    BindAccountCallback(BindAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the other bind callbacks, this one looks up msg itself as the string resource name
     * and ignores errorCode.
     */
    public void fail(int errorCode, String msg) {
        Toast.makeText(activity.context, ResourceUtil.getString(activity.context, msg), Toast.LENGTH_SHORT).show();
    }

    public void success(Response response) {
        activity.updateBindStatus();
    }
}
