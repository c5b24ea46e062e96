package com.renlara.gameEvent.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.renlara.gameEvent.tracking.GameEventTracker;

public class FireBaseService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (s == null) return;
        GameEventTracker.getInstance(this).setPushToken(s);
    }
}
