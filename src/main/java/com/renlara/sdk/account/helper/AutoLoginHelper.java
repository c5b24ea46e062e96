/*
 * Decides how to resume a session from the current user that UserInfoHelper finds locally, which
 * counts only if it has a user name. With such a user it loads the shared Response, then either
 * marks the session logged in and opens LoginProgressActivity, or sends a login request through
 * AccountManager. Without one it either opens the account center or reports failure.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.config.ApiUrls;
import com.renlara.sdk.account.manager.AccountManager;
import com.renlara.sdk.account.ui.LoginProgressActivity;

public class AutoLoginHelper {

    private static AutoLoginHelper instance;

    public static AutoLoginHelper getInstance() {
        if (instance == null) {
            instance = new AutoLoginHelper();
        }
        return instance;
    }

    public void autoLogin(Activity activity, boolean showFloat) {
        // Set to 2 before any branch, so it stays set even when no stored user is found.
        ApiUrls.loginMode = 2;
        //获取当前用户
        UserInfo userInfo = UserInfoHelper.getInstance().getCurrentUserInfo(activity);
        if (userInfo != null && userInfo.getUserName() != null) {
            SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
            // A new empty NetParamsBean replaces any earlier request parameters before the login
            // goes ahead.
            SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(new NetParamsBean());
            if (showFloat) {
                SDKFunctionHelper.getInstance().setLogin(true);
                LoginProgressActivity.createAndShow(activity);
            } else {
                AccountManager.getInstance().login(new AutoLoginCallback(this));
            }
        } else {
            if (showFloat) {
                AccountManager.getInstance().showAccountCenter(activity);
            } else {
                CallBackHelper.loginFail("auto login fail");
            }
        }
    }
}
