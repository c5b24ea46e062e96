/*
 * Opens the Google sign-in screen with request code 30000, which PlayGamesClient.onActivityResult
 * routes to handleSignInResult. signIn posts this runnable to the UI thread.
 */
package com.renlara.achievement.games;

import android.content.Intent;

/**
 * 在UI线程中启动谷歌登录界面
 * */
class SignInRunnable implements Runnable {
    final PlayGamesClient client;

    SignInRunnable(PlayGamesClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        Intent intent = client.signInClient.getSignInIntent();
        client.activity.startActivityForResult(intent, 30000);
    }
}
