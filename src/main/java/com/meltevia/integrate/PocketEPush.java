/*
 * Registers push delivery for the given open id by passing the activity and id to the PushHelper
 * singleton.
 */
package com.meltevia.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketPushAdapter;
import com.meltevia.integrate.helper.PushHelper;

public class PocketEPush extends PocketPushAdapter {

    @Override
    public void registerPush(Activity activity, String openId) {
        PushHelper.getInstance().registerPush(activity, openId);
    }
}
