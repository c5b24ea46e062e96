/*
 * Base type for receiving push events. Only onMessageReceived must be implemented; the token,
 * register-fail and register-success hooks do nothing by default.
 */
package com.renlara.push.interfaces;

import android.content.Context;

import com.renlara.push.bean.Notifier;
import com.renlara.push.bean.PushParamBean;

public abstract class AbsPushCallback {
    public void updateToken(PushParamBean pushParamBean) {

    }

    public void onRegisterFail(String info) {

    }

    public void onRegisterSuccess(String info) {

    }

    public abstract void onMessageReceived(Context context, Notifier notificationMessage);
}
