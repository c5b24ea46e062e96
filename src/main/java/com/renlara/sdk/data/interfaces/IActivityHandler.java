/*
 * Contract for an event tracker: init takes its configuration, trackEvent takes events, and the
 * rest mirror Activity lifecycle callbacks.
 */
package com.renlara.sdk.data.interfaces;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;

public interface IActivityHandler {
    void init(RDataConfig config);

    void trackEvent(RDataEvent event);

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
