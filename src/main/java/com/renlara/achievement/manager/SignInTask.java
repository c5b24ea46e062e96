/*
 * Background-thread job that asks PlayGamesClient to sign in and routes the result through
 * SignInResultCallback to this task's callback. PlayGamesClient posts the sign-in screen to the UI
 * thread, so this thread only checks the network and stores the callback. The interactive flag is
 * passed on as isAutoSignIn.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;
import com.renlara.achievement.callback.ISDKCallback;

/**
 * 处理登录的子runnable
 * */
class SignInTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;
    final boolean interactive;
    final ISDKCallback<String> callback;

    SignInTask(TaskDispatcher dispatcher, Activity activity, boolean interactive, ISDKCallback<String> callback) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.interactive = interactive;
        this.callback = callback;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).signIn(activity, interactive, new SignInResultCallback(this));
    }
}
