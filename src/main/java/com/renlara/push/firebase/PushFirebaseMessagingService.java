/*
 * Receives Firebase Cloud Messaging callbacks through the FireBaseService base class and passes
 * them on to the push singleton. An incoming notification is copied into a Notifier and handed to
 * the registered push callback. A refreshed token is written into the shared PushParamBean, which
 * is then registered again. Both paths act only when the stored push type is the Firebase code, so
 * the value saved in DeviceUtil decides whether this service does anything.
 */
package com.renlara.push.firebase;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.renlara.gameEvent.services.FireBaseService;
import com.renlara.push.EvveNixPush;
import com.renlara.push.bean.Notifier;
import com.renlara.push.bean.PushParamBean;
import com.renlara.push.bean.PushType;
import com.renlara.push.utils.DeviceUtil;

public class PushFirebaseMessagingService extends FireBaseService {
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The base class runs first so its own handling still happens. The log line below uses an
        // empty string when the notification or its body is null.
        super.onMessageReceived(remoteMessage);
        Log.e("=============", remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null ? "" : remoteMessage.getNotification().getBody());
        // There are three gates: the stored type must equal 1 (PUSH_FIREBASE), the singleton must
        // report that pushes are accepted, and the message must carry a notification block. A
        // data-only message gets no Notifier here.
        if (DeviceUtil.getLocalPushType(getApplicationContext()) == PushType.PUSH_FIREBASE.getValue() && EvveNixPush.getInstance().isReceivePush(getApplicationContext())
                && remoteMessage.getNotification() != null) {
            Notifier notifier = new Notifier();
            notifier.setTitle(remoteMessage.getNotification().getTitle());
            notifier.setText(remoteMessage.getNotification().getBody());
            notifier.setSmallIcon(remoteMessage.getNotification().getIcon());
            notifier.setSound(remoteMessage.getNotification().getSound());
            // The data payload travels with the notification as the extra map.
            notifier.setExMap(remoteMessage.getData());
            EvveNixPush.getInstance().getPushCallback().onMessageReceived(getApplicationContext(), notifier);
        }
    }

    @Override
    public void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null token, a missing PushParamBean or a non-Firebase stored type leaves the
        // registration untouched.
        if (token != null && EvveNixPush.getInstance().getPushParamBean() != null && DeviceUtil.getLocalPushType(getApplicationContext()) == PushType.PUSH_FIREBASE.getValue()) {
            PushParamBean pushParamBean = EvveNixPush.getInstance().getPushParamBean();
            // The shared bean is changed in place before it is passed back to updateRegister.
            pushParamBean.setPushToken(token);
            EvveNixPush.getInstance().updateRegister(pushParamBean);
        }
    }
}
