/*
 * Firebase messaging service that passes each newly issued push token to the PushTokenHelper
 * instance for this service's context.
 */
package com.renlara.gameEvent.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renlara.gameEvent.tracking.PushTokenHelper;

public class FireBaseService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null token returns early and never reaches setPushToken.
        if (token == null) return;
        PushTokenHelper.getInstance(this).setPushToken(token);
    }
}
