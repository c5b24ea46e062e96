/*
 * Handles the result of a bind request started from Bind7RoadActivity. Failure shows a toast, and
 * success moves to the bind account screen on the UI thread.
 */
package com.renlara.sdk.account.ui;

import android.widget.Toast;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.utils.ResourceUtil;

class Bind7RoadCallback implements ParseResultCallBack {
    final Bind7RoadActivity activity;

    Bind7RoadCallback(Bind7RoadActivity activity) {
        this.activity = activity;
    }

    /**
     * getStringId returns a resource id, so the int overload of makeText is used; for example,
     * code 3 shows net_error_3.
     */
    public void fail(int errorCode, String msg) {
        Toast.makeText(activity.context, ResourceUtil.getStringId(activity.context, "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    public void success(Response response) {
        activity.context.runOnUiThread(new BindSuccessJumper(this));
    }
}
