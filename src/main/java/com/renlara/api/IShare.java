/*
 * Contract for starting a social share from an activity with SocialParams.
 */
package com.renlara.api;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;

public interface IShare {
    void socialPlugin(Activity currentActivity, SocialParams socialParams);
}
