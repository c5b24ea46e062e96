/*
 * Handles the outcome of a Facebook login by storing the access token on the owning helper. It
 * forwards cancel and error to the helper's login callback, and only when one is set.
 */
package com.renlara.sdk.account.helper;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final FacebookHelper owner;

    FacebookLoginCallback(FacebookHelper helper) {
        owner = helper;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        // The token is stored before the follow-up calls, so later steps such as the user-info
        // callback, which reads owner.accessToken, see the new token.
        owner.accessToken = loginResult.getAccessToken();
        owner.onTokenUpdated();
        owner.handleLoginSuccess(loginResult);

    }

    @Override
    public void onCancel() {

        if (owner.loginCallback != null){
            owner.loginCallback.onCancel();
        }

    }

    @Override
    public void onError(FacebookException e) {
        if (e instanceof FacebookAuthorizationException) {
            // After an authorization error, any remaining token is cleared by logging out.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
        }

        if (owner.loginCallback != null){
            owner.loginCallback.onError();
        }

    }
}
