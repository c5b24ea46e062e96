/*
 * Base for a platform's account layer: init, login, logout, exit, account binding, player-centre
 * screens and event reporting are all empty hooks for a subclass to override. The only method with
 * a body is loginSuccess, which passes the login result on to the caller's callback. loginFail is
 * empty, so failures reach no one unless a subclass overrides it.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.LoginExCallback;

/**
 * <p>
 * 用户相关
 * </p>
 */
public abstract class PocketUserAdapter {

    public void init(Activity act, SDKConfigData data) {
    }

    public void updateAccSuccess() {
    }

    public void autoLogin(Activity act) {
    }

    public void showLogin(Activity act, int loginType) {
    }

    public void logout(Activity act) {
    }

    public void setFloatVisible(Activity activity, boolean isShow) {
    }

    public void exit(Activity act) {
    }

    /**
     * 打开玩家中心
     */
    public void openPersonalCenter(Activity act, String userid) {
    }

    /**
     * 跳转游戏成就界面
     */
    public void openAchievementSystem(Activity activity, AchievementParams params) {
    }

    /**
     * 打开联系客服界面
     */
    public void openCustomerService(Activity activity, CustomerServiceParam params) {
    }

    /**
     * 打开玩家评价界面
     */
    public void openEvaluationSystem(Activity activity, String type) {
    }

    public void bindAccount(Activity activity, int bindType) {
    }

    public void unBindAccount(Activity activity, int bindType) {
    }

    public void openVerify(Activity activity, String nickName) {
    }

    /**
     * A null callback drops the result without error. A subclass that overrides this needs to
     * invoke the callback itself, or the caller never receives the login result.
     */
    public void loginSuccess(LoginResult ret, LoginExCallback loginCallback) {

        if (loginCallback != null) {
            loginCallback.loginExSuccess(ret);
        }
    };

    /**
     * <p>
     * 游戏事件上报
     * <p>
     */
    public void gameEvent(Activity activity, SubmitExtraDataParams param, String type) {
    }

    public void submitExtraData(Activity activity, SubmitExtraDataParams param) {
    }

    /**
     * 登录失败
     * @param resCode 错误值
     * @param code CODE值
     * @param msg 错误描述
     */
    public void loginFail(int resCode, int code, String msg){};

}
