/*
 * Routes account actions from one shared instance to per-channel helpers. Facebook, Google and VK
 * logins start through their managers and record which one ran in loginType, and onActivityResult
 * later uses that value to pick the single handler that receives the result. Plain, registered and
 * automatic logins go straight to their helpers, and the bind message list is only held here for
 * other code to set and read.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.LoginCallBack;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.helper.AccountLoginHelper;
import com.renlara.sdk.account.helper.AutoLoginHelper;
import com.renlara.sdk.account.helper.UserLoginHelper;
import com.renlara.sdk.account.helper.VkLoginHelper;
import com.renlara.sdk.account.interfaces.IResult;
import com.renlara.sdk.account.ui.LoginMethodActivity;
import com.renlara.sdk.utils.LogUtils;

import java.util.List;
import java.util.Locale;

public class AccountManager {
    private static AccountManager instance;
    //0: facebook, 1: google, 2: vk
    private int loginType = 2;

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * The Facebook app id comes from manifest meta-data; when it is missing the callback gets
     * onError and loginType keeps its previous value, so results still go to the last channel.
     */
    public void loginWithFacebook(Activity activity, LoginCallBack callBack) {
        //fb登录
        String facebookAppId = getFacebookAppId(activity);
        if (facebookAppId == null) {
            LogUtils.e("bind facebook fb id is null ");
            callBack.onError();
            return;
        }

        FacebookLoginManager.getInstance().login(activity, facebookAppId, callBack);
        // loginType is set after the login call, so it names the channel whose result
        // onActivityResult should expect.
        loginType = 0;
    }


    /**
     * Reads the Facebook application id from the app's manifest meta-data and strips a leading fb
     * in any case, so fb12345 or FB12345 becomes 12345 while 12345 stays as is. Returns null when
     * the package cannot be found or the entry is absent.
     */
    private String getFacebookAppId(Context context) {
        String facebookAppId = null;
        try {
            ApplicationInfo ai =
                    context
                            .getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            facebookAppId = metaData.getString("com.facebook.sdk.ApplicationId");
            if (!TextUtils.isEmpty(facebookAppId)
                    && facebookAppId.toLowerCase(Locale.ROOT).startsWith("fb")) {
                facebookAppId = facebookAppId.substring(2);
            }
            LogUtils.e(facebookAppId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return facebookAppId;
    }

    public void loginWithGoogle(Activity activity, IResult result) {
        GoogleLoginManager.getInstance().login(activity, result);
        loginType = 1;
    }

    /**
     * Logs in again with the user held by the current SDK response.
     */
    public void login(ParseResultCallBack callBack) {
        loginWithUser(SDKFunctionHelper.getInstance().getResponse().getUserInfo(), callBack);
    }

    public void showAccountCenter(Context context) {
        LoginMethodActivity.createAndShow(context);
    }

    public void autoLogin(Activity activity,boolean showFloat) {
        AutoLoginHelper.getInstance().autoLogin(activity,showFloat);
    }

    public void register(UserInfo userInfo, ParseResultCallBack callBack) {
        AccountLoginHelper.getInstance().register(userInfo, callBack);
    }

    public void loginWithVk(Activity activity, LoginCallBack callBack) {
        VkLoginHelper.getInstance().login(activity, callBack);
        loginType = 2;
    }
    //列表
    private List<BindMsgBean> bindMsgList;

    public List<BindMsgBean> getBindMsgList() {
        return bindMsgList;
    }

    public void setBindMsgList(List<BindMsgBean> msgList) {
        bindMsgList = msgList;
    }

    public void loginWithUser(UserInfo userInfo, ParseResultCallBack callBack) {
        UserLoginHelper.getInstance().login(userInfo, callBack);
    }

    /**
     * Only one channel receives each result; the default of 2 sends results to VK before any login
     * has run.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loginType == 0) {
            FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (loginType == 1) {
            GoogleLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (loginType == 2) {
            VkLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
}
