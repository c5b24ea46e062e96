package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's AppEventsLogger (an analytics service): it logs each event and
 * keeps it, with its parameters, in logged for a test to read.
 */
public class AppEventsLogger {
    public static final List<Pair<String, Bundle>> logged = new ArrayList<>();

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp");
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " " + parameters);
        logged.add(new Pair<>(eventName, parameters));
    }
}
