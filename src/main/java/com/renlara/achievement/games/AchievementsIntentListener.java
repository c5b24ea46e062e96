/*
 * Launches the achievements screen once Play Games supplies its intent, using request code 30001.
 * PlayGamesClient.onActivityResult does not handle that code, so the screen's result is not acted
 * on.
 */
package com.renlara.achievement.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * 拿到成就界面的Intent后打开成就界面
 * */
class AchievementsIntentListener implements OnSuccessListener<Intent> {
    final PlayGamesClient client;
    final Activity activity;

    AchievementsIntentListener(PlayGamesClient client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Intent intent) {
        activity.startActivityForResult(intent, 30001);
    }
}
