package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketUserAdapter;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;

public final class UserManager {

    private static UserManager instance;

    private PocketUserAdapter adapter;

    private UserManager() {

    }

    /**
     * Gets user manager instance
     *
     * @return  UserManager instance
     */
    public static UserManager getInstance() {
        if (null == instance) {
            instance = new UserManager();
        }

        return instance;
    }

    /*
     * init
     */
    public final void init() {
        adapter = (PocketUserAdapter) PluginManager.getInstance().createPlugin(0);
    }

    public final void initSdk(Activity activity, SDKConfigData sdkConfigData) {
        if (null != adapter) {
            adapter.init(activity, sdkConfigData);
        }
    }


    /*
     * autoLogin
     *
     * @param activity  current activity
     */
    public final void autoLogin(Activity activity) {
        if (null != adapter) {
            adapter.autoLogin(activity);
        }
    }

    /*
     * showLogin
     *
     * @param activity  current activity
     * @param loginType login mode
     */
    public final void showLogin(Activity activity, int loginType) {
        if (null != adapter) {
            adapter.showLogin(activity, loginType);
        }
    }

    /*
     * submitExtraData
     *
     * @param activity  current activity
     * @param extraDataParams  submit extra data params of the game
     */
    @Deprecated
    public final void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams) {
        if (null != adapter) {
            adapter.submitExtraData(activity, extraDataParams);
        }
    }

    /*
     * exit game
     *
     * @param activity  current activity
     */
    public final void exit(Activity activity) {
        if (null != adapter) {
            adapter.exit(activity);
        }
    }

    /*
     * set float button visible
     *
     * @param activity  current activity
     * @param isVisible  true visible, false disVisible
     */
    public final void setFloatVisible(Activity activity, boolean isVisible) {
        if (null != adapter) {
            adapter.setFloatVisible(activity, isVisible);
        }
    }

    /*
     * open personal center
     *
     * @param activity  current activity
     * @param orientation the orientation of showing PC
     */
    public final void openPersonalCenter(Activity activity, String orientation) {
        if (null != adapter) {
            adapter.openPersonalCenter(activity, orientation);
        }
    }

    /*
     * open customer service
     *
     * @param activity  current activity
     * @param serviceParam customer service param
     */
    public final void openCustomerService(Activity activity, CustomerServiceParam serviceParam) {
        if (null != adapter) {
            adapter.openCustomerService(activity, serviceParam);
        }
    }

    /*
     * open EvaluationSystem
     *
     * @param activity  current activity
     * @param roleId the role id
     */
    public final void openEvaluationSystem(Activity activity,  String roleId) {
        if (null != adapter) {
            adapter.openEvaluationSystem(activity, roleId);
        }
    }

    /*
     * open AchievementSystem
     *
     * @param activity  current activity
     * @param achievementParams AchievementParams
     */
    public final void openAchievementSystem(Activity activity,  AchievementParams achievementParams) {
        if (null != adapter) {
            adapter.openAchievementSystem(activity, achievementParams);
        }
    }

    /*
     * bind account
     *
     * @param activity  current activity
     * @param accountType account type which you want to bind
     */
    public final void bindAccount(Activity activity, int accountType){
        if (null != adapter) {
            adapter.bindAccount(activity, accountType);
        }
    }

    /*
     * update account success
     */
    public final void updateAccSuccess(){
        if (null != adapter) {
            adapter.updateAccSuccess();
        }
    }

    /*
     * unbind account
     *
     * @param activity  current activity
     * @param accountType account type which you want to unbind
     */
    public final void unBindAccount(Activity activity, int accountType){
        if(null != adapter) {
            adapter.unBindAccount(activity, accountType);
        }
    }

    /*
     * game extra data, compare with submitExtraData
     *
     * @param activity  current activity
     * @param extraDataParams  extra data params of the game
     * @param eventKey event key
     */
    public final void gameEvent(Activity activity, SubmitExtraDataParams extraDataParams, String eventKey) {
        if (null != adapter) {
            adapter.gameEvent(activity, extraDataParams, eventKey);
        }
    }

    /*
     * loginSuccess
     *
     * @param loginResult  current loginResult
     */
    public final void loginSuccess(LoginResult loginResult, LoginExCallback loginCallback) {
        if (null != adapter) {
            adapter.loginSuccess(loginResult, loginCallback);
        }
    }

    /*
     * login fail
     *
     * @param loginType login mode
     * @param msg fail info
     */
    public final void loginFail(int loginType, String msg){
        if(null != adapter){
            adapter.loginFail(loginType, 111101, msg);
        }
    }

    /*
     * open user verify
     *
     * @param extraData extra data
     */
    public final void openVerify(Activity activity, String extraData){
        if(null != adapter){
            adapter.openVerify(activity, extraData);
        }
    }

    /*
     * logout
     *
     * @param activity  current activity
     */
    public final void logout(Activity activity) {
        if (null != adapter) {
            adapter.logout(activity);
        }
    }

}
