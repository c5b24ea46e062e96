/*
 * Fills PocketUserAdapter with the simulated account features: every override forwards to the
 * SimulateSDK singleton except loginSuccess, which hands the result straight to the given
 * callback. autoLogin reads the account saved by an earlier showLogin, so showLogin must succeed
 * once before autoLogin can report success. The loginType given to showLogin is stored as the
 * account's login way.
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketUserAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;

public class SimulateUser extends PocketUserAdapter {
    @Override
    public void init(Activity context, SDKConfigData sdkConfigData) {
        SimulateSDK.getInstance().initSDK(context,sdkConfigData);
    }

    @Override
    public void autoLogin(Activity context) {
        SimulateSDK.getInstance().login(context);
    }

    @Override
    public void showLogin(Activity context,  int loginType) {
        SimulateSDK.getInstance().switchAccount(context,loginType);
    }

    @Override
    public void loginSuccess(LoginResult result, LoginExCallback loginExCallback) {
        // No extra step runs after login; the result reaches loginExSuccess unchanged.
        loginExCallback.loginExSuccess(result);
    }

    @Override
    public void exit(Activity context) {
        SimulateSDK.getInstance().exit(context);
    }

    @Override
    public void submitExtraData(Activity context, SubmitExtraDataParams params) {
        SimulateSDK.getInstance().submitExtraData(context,params);
    }

    @Override
    public void setFloatVisible(Activity mainActivity, boolean flag) {
        SimulateSDK.getInstance().setFloatVisible(mainActivity, flag);
    }

    @Override
    public void openPersonalCenter(Activity context, String extraData) {
        // extraData is dropped; the simulated personal center takes only the activity.
        SimulateSDK.getInstance().openPersonalCenter(context);
    }

    @Override
    public void openAchievementSystem(Activity activity, AchievementParams params) {
        SimulateSDK.getInstance().openAchievementSystem(activity,params);
    }

    @Override
    public void openCustomerService(Activity activity, CustomerServiceParam customerServiceParam) {
        SimulateSDK.getInstance().openCustomerService(activity,customerServiceParam);
    }

    @Override
    public void openEvaluationSystem(Activity activity, String url) {
        // The url is only shown as dialog text; confirming opens the store page for this package,
        // not the url.
        SimulateSDK.getInstance().openEvaluationSystem(activity,url);
    }

    @Override
    public void gameEvent(Activity context, SubmitExtraDataParams params, String exInfo) {
        SimulateSDK.getInstance().gameEvent(context,params,exInfo);
    }

    @Override
    public void bindAccount(Activity context, int accountType) {
        SimulateSDK.getInstance().bindAccount(context,accountType);
    }

    @Override
    public void unBindAccount(Activity context, int accountType) {
        SimulateSDK.getInstance().unBindAccount(context,accountType);
    }

    @Override
    public void openVerify(Activity activity, String verifyType) {
        // verifyType is only shown in the dialog; confirming reports the same fixed JSON each
        // time.
        SimulateSDK.getInstance().openVerify(activity,verifyType);
    }

    @Override
    public void logout(Activity activity) {
        // Reports logout without clearing the stored account.
        SimulateSDK.getInstance().logout(activity);
    }
}
