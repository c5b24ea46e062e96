/*
 * Twitter share adapter whose socialPlugin ignores its activity and parameters and does nothing.
 */
package com.renlara.integrate;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.adapter.TwitterShareAdapter;

public class SimulateTwitterShare extends TwitterShareAdapter{

    @Override
    public void socialPlugin(Activity activity, SocialParams params) {

    }
}
