/*
 * Fallback push callback that only logs the title and text of each message, at error level under
 * the tag Road7_Push.
 */
package com.renlara.push.interfaces;

import android.content.Context;
import android.util.Log;

import com.renlara.push.bean.Notifier;

/**
 * 未设置回调时使用（例如进程由推送拉起），只记录收到的消息
 */
public class DefaultPushCallback extends AbsPushCallback {
    @Override
    public void onMessageReceived(Context context, Notifier notificationMessage) {
        // A null message would throw a NullPointerException here, because both getters are called
        // on it.
        Log.e("Road7_Push", "recevied Message: " + notificationMessage.getTitle() + " " + notificationMessage.getText());
    }
}
