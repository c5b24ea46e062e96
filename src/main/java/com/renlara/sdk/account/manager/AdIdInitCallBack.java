/*
 * Second step of SDK start-up: once the advertising id arrives it is stored on the SDK helper and
 * the SDK init request runs, with SdkInitCallBack reporting its result through this object.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;

import com.renlara.SDKFunctionHelper;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.interfaces.AdIdCallBack;

class AdIdInitCallBack implements AdIdCallBack {

    final PlatformManager manager;
    final Activity activity;

    AdIdInitCallBack(PlatformManager platformManager, Activity activity) {
        manager = platformManager;
        this.activity = activity;
    }

    @Override
    public void finish(String adId) {
        LogUtils.e(adId);
        SDKFunctionHelper.getInstance().setAdId(adId);
        SDKFunctionHelper.getInstance().init(activity, new SdkInitCallBack(this));
    }
}
