/*
 * Passes every payment request, with its activity and parameters, straight to the PocketSDK
 * singleton's pay method.
 */
package com.meltevia.integrate;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketPayAdapter;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.sdk.PocketSDK;

public class PocketBPay extends PocketPayAdapter {

    @Override
    public void pay(Activity activity, PayParams param) {
        PocketSDK.getInstance().pay(activity, param);
    }
}
