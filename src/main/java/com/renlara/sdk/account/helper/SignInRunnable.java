/*
 * Launches the sign-in screen from the owner's sign-in client. The result returns to the
 * activity's onActivityResult under the owner's requestCode.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;
import android.content.Intent;

class SignInRunnable implements Runnable {
    final GoogleHelper owner;
    final Activity activity;

    SignInRunnable(GoogleHelper helper, Activity activity){
        owner = helper;
        this.activity = activity;
    }
    @Override
    public void run() {
        Intent intent = owner.signInClient.getSignInIntent();
        activity.startActivityForResult(intent, owner.requestCode);
    }
}
