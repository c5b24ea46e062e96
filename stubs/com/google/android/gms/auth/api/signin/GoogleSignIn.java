package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * Stand-in for Google Play services' GoogleSignIn. The sign-in screen the code starts for a result
 * answers, when the result is handed to getSignedInAccountFromIntent, with account (a test may set
 * another) or, when a test sets cancelled, with the cancel status 12501. lastAccount is the signed-in
 * account (null: signed out); a sign-in sets it, signOut clears it, and a test may set it.
 */
public class GoogleSignIn {
    public static GoogleSignInAccount account =
            new GoogleSignInAccount("110000000000000000001", "Test User", "test.user@gmail.com", UUID.randomUUID().toString());
    public static boolean cancelled;
    public static GoogleSignInAccount lastAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (cancelled) {
            return new Task<>(null, new ApiException(12501, "sign in cancelled"));
        }
        lastAccount = account;
        return new Task<>(account, null);
    }
}
