/*
 * FB share adapter whose socialPlugin ignores its arguments and does nothing.
 */
package com.renlara.integrate;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.adapter.FBShareAdapter;

public class SimulateFBShare extends FBShareAdapter {

    @Override
    public void socialPlugin(Activity activity, SocialParams params) {

    }
}
