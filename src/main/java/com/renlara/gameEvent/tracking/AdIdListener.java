/*
 * Receives the advertising ID, stores it as the tracker's deviceNo and only then requests the
 * event configuration, which sends that value.
 */
package com.renlara.gameEvent.tracking;

import com.renlara.sdk.utils.interfaces.AdIdCallBack;

class AdIdListener implements AdIdCallBack {

    final PushTokenHelper tracker;

    AdIdListener(PushTokenHelper tracker) {
        this.tracker = tracker;
    }

    @Override
    public void finish(String adId) {
        tracker.deviceNo = adId;
        tracker.requestEventConfig();
    }
}
