package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Adjust SDK (an attribution tracker): onCreate keeps the config; each event is
 * logged and kept in events for a test to read, and, as with Adjust, an event before onCreate is
 * dropped. The push token is kept in pushToken.
 */
public class Adjust {
    public static AdjustConfig config;
    public static final List<AdjustEvent> events = new ArrayList<>();
    public static String pushToken;

    public static void onCreate(AdjustConfig adjustConfig) {
        Log.i("Adjust", "onCreate " + adjustConfig.appToken + " " + adjustConfig.environment);
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e("Adjust", "not started, event " + event.eventToken + " dropped");
            return;
        }
        Log.i("Adjust", "trackEvent " + event.eventToken + " " + event.callbackParameters);
        events.add(event);
    }

    public static void setPushToken(String token, Context context) {
        Log.i("Adjust", "setPushToken " + token);
        pushToken = token;
    }
}
