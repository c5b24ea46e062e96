/*
 * Twitter share adapter whose socialPlugin does nothing, so share requests through it are ignored.
 */
package com.renlara.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.api.IShare;

public class TwitterShareAdapter implements IShare {
    @Override
    public void socialPlugin(Activity currentActivity, SocialParams socialParams) {
    }
}
