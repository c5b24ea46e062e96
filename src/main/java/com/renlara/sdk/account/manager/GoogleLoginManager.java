/*
 * Thin front for the Google helper: login sets the result callback on the shared helper before
 * starting sign-in, so the result handler already has it, and activity results go to that same
 * helper.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;
import android.content.Intent;

import com.renlara.sdk.account.helper.GoogleHelper;
import com.renlara.sdk.account.interfaces.IResult;

//google 登录管理
public class GoogleLoginManager {
    private static GoogleLoginManager instance;

    public static GoogleLoginManager getInstance() {
        if (instance == null) {
            instance = new GoogleLoginManager();
        }
        return instance;
    }

    public void login(Activity activity, IResult result) {
        GoogleHelper.getInstance().setCallback(result);
        GoogleHelper.getInstance().startLogin(activity);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GoogleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
