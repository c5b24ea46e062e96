/*
 * Background-thread job that asks the PlayGamesClient singleton to fetch and open the
 * all-leaderboards screen for the given activity. It does nothing while no leaderboards client
 * exists.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;

/**
 * 调起排行榜系统Task
 * */
class ShowLeaderboardsTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;

    ShowLeaderboardsTask(TaskDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).showLeaderboards(activity);
    }
}
