/*
 * Forwards social calls to SimulateSDK.socialPlugin, which only shows the params in a dialog and
 * reports no result.
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketShareAdapter;
import com.meltevia.integrate.bean.SocialParams;

/**
 * 社会化接口
 */
public class SimulateShare extends PocketShareAdapter {
    @Override
    public void socialPlugin(Activity activity, SocialParams params) {
        SimulateSDK.getInstance().socialPlugin(activity,params);
    }
}
