/*
 * Forwards an activity result to the share lifecycle component. It calls SDKShare.initComponent
 * with the activity on every call, before the result is passed on.
 */
package com.renlara.integrate;

import android.app.Activity;
import android.content.Intent;

import com.meltevia.integrate.adapter.PocketShareLifecycleAdapter;
import com.renlara.manager.SDKShare;
import com.renlara.manager.ShareLifecycleComponent;

public class PocketFShareLifecycle extends PocketShareLifecycleAdapter {

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SDKShare.initComponent(activity);
        ShareLifecycleComponent.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
}
