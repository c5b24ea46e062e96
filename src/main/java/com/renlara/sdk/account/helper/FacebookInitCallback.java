/*
 * Runs once the Facebook SDK reports it is initialized, and activates app-event logging for the
 * application context of the activity given at construction.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

class FacebookInitCallback implements FacebookSdk.InitializeCallback {

    final FacebookHelper owner;
    final android.app.Activity activity;

    FacebookInitCallback(FacebookHelper helper, android.app.Activity activity) {
        owner = helper;
        this.activity = activity;
    }

    @Override
    public void onInitialized() {

        AppEventsLogger.activateApp(activity.getApplicationContext());
    }
}
