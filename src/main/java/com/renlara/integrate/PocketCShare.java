/*
 * Sends one share request to both the FB and the Twitter share components. It calls
 * SDKShare.initComponent with the activity on every call, before either component is used.
 */
package com.renlara.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketShareAdapter;
import com.meltevia.integrate.bean.SocialParams;
import com.renlara.manager.FBShareComponent;
import com.renlara.manager.SDKShare;
import com.renlara.manager.TwitterShareComponent;

public class PocketCShare extends PocketShareAdapter {
    @Override
    public void socialPlugin(Activity activity, SocialParams params) {
        SDKShare.initComponent(activity);
        FBShareComponent.getInstance().socialPlugin(activity, params);
        TwitterShareComponent.getInstance().socialPlugin(activity, params);
    }
}
