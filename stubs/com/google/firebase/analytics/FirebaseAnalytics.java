package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (an analytics service): it logs each event and keeps it, with its
 * parameters, in logged for a test to read.
 */
public class FirebaseAnalytics {
    public static final List<Pair<String, Bundle>> logged = new ArrayList<>();
    private static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
        logged.add(new Pair<>(name, params));
    }
}
