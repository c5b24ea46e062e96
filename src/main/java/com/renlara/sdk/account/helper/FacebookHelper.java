/*
 * Runs Facebook login through one shared helper. init must come first: it starts the Facebook SDK,
 * creates the callback manager and registers the login callback. The host must then pass its
 * activity results to onActivityResult so they reach that callback. login stores the caller's
 * callback, sets the app id and asks for profile and e-mail read permission. On success,
 * handleLoginSuccess asks the Graph "me" endpoint for the user's id, name and e-mail, and
 * FacebookUserInfoCallback takes the answer.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renlara.interfaces.LoginCallBack;

import java.util.Arrays;

/**
 * facebook登录: 登录后用 Graph "me" 取用户信息, 结果交给 loginCallback
 */
public class FacebookHelper {

    private static FacebookHelper instance;
    private CallbackManager callbackManager;
    AccessToken accessToken;
    /**
     * Replaced on every login call, so only the latest caller is answered.
     */
    LoginCallBack loginCallback;

    public static FacebookHelper getInstance() {
        if (instance == null) {
            instance = new FacebookHelper();
        }
        return instance;
    }

    public void init(Activity activity) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext(), new FacebookInitCallback(this, activity));
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));
    }

    public void login(Activity activity, String appId, LoginCallBack callBack) {
        loginCallback = callBack;
        FacebookSdk.setApplicationId(appId);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // the new token is kept in accessToken; nothing else follows it
    void onTokenUpdated() {
    }

    //登录成功: 取用户信息
    void handleLoginSuccess(LoginResult loginResult) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        new GraphRequest(loginResult.getAccessToken(), "me", parameters, HttpMethod.GET, new FacebookUserInfoCallback(this)).executeAsync();
    }
}
