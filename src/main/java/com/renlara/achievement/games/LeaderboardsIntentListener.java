/*
 * Launches the leaderboards screen once Play Games supplies its intent, using request code 30002.
 * PlayGamesClient.onActivityResult does not handle that code, so the screen's result is not acted
 * on.
 */
package com.renlara.achievement.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * 拿到排行榜界面的Intent后打开排行榜界面
 * */
class LeaderboardsIntentListener implements OnSuccessListener<Intent> {
    final PlayGamesClient client;
    final Activity activity;

    LeaderboardsIntentListener(PlayGamesClient client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Intent intent) {
        activity.startActivityForResult(intent, 30002);
    }
}
