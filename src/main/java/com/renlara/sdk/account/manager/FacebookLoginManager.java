/*
 * Keeps one FacebookHelper for the process, fetched and initialised with the activity on the first
 * login only, and forwards that login and later activity results to it.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;
import android.content.Intent;

import com.renlara.interfaces.LoginCallBack;
import com.renlara.sdk.account.helper.FacebookHelper;

//facebook登录管理
public class FacebookLoginManager {

    private static FacebookLoginManager instance;

    public static FacebookLoginManager getInstance() {
        if (instance == null) {
            instance = new FacebookLoginManager();
        }
        return instance;
    }

    private FacebookHelper loginHelper;

    private boolean isHelperReady() {
        return loginHelper != null;
    }

    private void initHelper(Activity activity) {
        loginHelper = FacebookHelper.getInstance();
        loginHelper.init(activity);
    }

    /**
     * Later logins reuse the helper initialised with the first activity.
     */
    public void login(Activity activity, String appId, LoginCallBack callBack) {
        if (!isHelperReady()) {
            initHelper(activity);
        }

        loginHelper.login(activity, appId, callBack);
    }

    /**
     * Relies on login having run first; before that the helper field is still null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }
}
