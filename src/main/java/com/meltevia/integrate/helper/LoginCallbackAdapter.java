/*
 * Passes the outcome of UserManager's extended login step on to the game's login callback held by
 * SdkManager, and logs a debug line instead when no callback is registered.
 */
package com.meltevia.integrate.helper;

import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.LoginExCallback;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.LogUtil;

final class LoginCallbackAdapter implements LoginExCallback {

    final LoginResult loginResult;

    LoginCallbackAdapter(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    /**
     * Forwards the LoginResult captured at construction, not the data argument. It then reports
     * the game login and stores that result on SdkManager, in that order.
     */
    @Override
    public void loginExSuccess(LoginResult data) {

        if (SdkManager.getInstance().getCallbackHolder()!=null && SdkManager.getInstance().getCallbackHolder().getLoginCallBack()!=null) {
            SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginSuccess(loginResult);
            AnalyticsReporter.reportGameLogin(loginResult);
            SdkManager.getInstance().setLoginResult(loginResult);
        } else {
            LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
        }
    }

    /**
     * Passes loginway, error and msg through unchanged and stores nothing.
     */
    @Override
    public void loginExFail(int loginway, int error, String msg) {
        if(SdkManager.getInstance().getCallbackHolder()!=null && SdkManager.getInstance().getCallbackHolder().getLoginCallBack()!=null)
            SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginFail(loginway,error, msg);
        else
            LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
    }
}
