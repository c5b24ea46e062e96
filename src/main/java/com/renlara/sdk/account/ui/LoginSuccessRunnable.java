/*
 * Final step of a successful login: it plays the exit animation on the success layout and hides
 * it, dismisses the progress activity, marks the SDK as logged in, and reports the token and user
 * through CallBackHelper.
 */
package com.renlara.sdk.account.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.sdk.utils.ResourceUtil;

class LoginSuccessRunnable implements Runnable {
    final LoginProgressActivity activity;

    LoginSuccessRunnable(LoginProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loginSuccessLayout.startAnimation(AnimationUtils
                .loadAnimation(activity.getContext(),
                        ResourceUtil.getAnimId(activity.getContext(), "welecome_exit_anim")));
        activity.loginSuccessLayout.setVisibility(View.GONE);
        activity.dismiss();
        SDKFunctionHelper.getInstance().setLogin(true);
        // activity.response must already be set by a success callback, because its user is read
        // here.
        CallBackHelper.loginSuccess(activity.token, activity.response.getUserInfo());
    }
}
