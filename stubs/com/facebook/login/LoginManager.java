package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's LoginManager. A login answers, through the activity's
 * onActivityResult and the CallbackManager, with the account below (a test may set its id, name and
 * e-mail; the id is numeric like Facebook's), or with a cancel when a test sets cancelled. The Graph
 * stand-in answers "me" from the same account.
 */
public class LoginManager {
    public static String userId = "100001234567";
    public static String name = "Test User";
    public static String email = "test.user@example.com";
    public static boolean cancelled;

    private static final int REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return true;
            }
            AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"),
                    new HashSet<>(data.getStringArrayListExtra("permissions")));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent data = null;
        if (!cancelled) {
            data = new Intent()
                    .putExtra("access_token", UUID.randomUUID().toString())
                    .putExtra("user_id", userId)
                    .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        }
        CallbackManagerImpl.deliver(activity, REQUEST_CODE, cancelled ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
