/*
 * Static entry point for the game: init, login variants, role data, pay, personal center and
 * lifecycle hooks. Most methods forward their arguments unchanged to the PlatformManager
 * singleton. Pay goes through AccountCallPayHelper instead, and the personal center opens
 * AccountManagerFragmentActivity directly. The openLogin overload that takes an account type is
 * the only method here that checks init state itself.
 */
package com.renlara.sdk.account;

import android.app.Activity;
import android.content.Intent;

import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.InitCallBack;
import com.renlara.interfaces.PlatformLoginCallBack;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.interfaces.PayCallBack;
import com.renlara.netbeans.Road7CallManager;
import com.renlara.router.helper.AccountCallPayHelper;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.sdk.account.manager.PlatformManager;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.utils.ResourceUtil;

/**
 * 平台对外入口: static calls onto PlatformManager.
 */
public class EvveNixPlatform {

    public static void initSDK(Activity activity, InitCallBack initCallBack) {
        PlatformManager.getInstance().initSDK(activity, initCallBack);
    }

    public static void autoLogin(Activity activity, PlatformLoginCallBack loginCallBack, boolean showFloat) {
        PlatformManager.getInstance().autoLogin(activity, loginCallBack, showFloat);
    }

    public static void openLogin(Activity activity, PlatformLoginCallBack loginCallBack) {
        PlatformManager.getInstance().openLogin(activity, loginCallBack);
    }

    //直接用某种方式登录: accountType 0 游客, 2 facebook, 4 google, 6 vk
    public static void openLogin(Activity activity, int accountType, PlatformLoginCallBack loginCallBack) {
        // Before init completes, this fails at once with the localized txt_noinit text and
        // returns. In that case the callback is never registered and the manager is not called.
        if (!PlatformManager.getInstance().isInit) {
            loginCallBack.loginFail(activity.getString(ResourceUtil.getStringId(activity, "txt_noinit")));
            return;
        }
        // ChannelLoginResult is not given loginCallBack, so the callback is registered with
        // Road7CallManager before the login starts.
        Road7CallManager.getInstance().setLoginCallBack(loginCallBack);
        // ChannelLoginResult gets the activity so that it can open the progress screen after a
        // successful login.
        PlatformManager.getInstance().channelLogin(activity, accountType, new ChannelLoginResult(activity));
    }

    public static void login(ParseResultCallBack callBack) {
        PlatformManager.getInstance().login(callBack);
    }

    public static void submitRoleData(int type, GameRoleBean roleData) {
        PlatformManager.getInstance().submitRoleData(type, roleData);
    }

    public static void startPay(Activity activity, GameRoleBean roleData, PayCallBack payCallBack) {
        // Pay is routed through AccountCallPayHelper, not PlatformManager, so it reaches the pay
        // module through the router.
        AccountCallPayHelper.getInstance().startPay(activity, roleData, payCallBack);
    }

    //用户中心; the callback hears 0 when an account was bound there, 1 otherwise
    public static void openPersonalCenter(Activity activity, IOpenPersonalCenterCallBack callBack) {
        // The callback goes with the activity opened on the user center page and is called from
        // there.
        AccountManagerFragmentActivity.open(activity, AccountManagerFragmentActivity.PAGE_USER_CENTER, callBack);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onPause() {
        PlatformManager.getInstance().onPause();
    }

    public static void onResume() {
        PlatformManager.getInstance().onResume();
    }

    public static void onDestory() {
        PlatformManager.getInstance().onDestory();
    }

    public static void onBackPressedBySystemDialog(Activity activity) {
        PlatformManager.getInstance().onBackPressedBySystemDialog(activity);
    }
}
