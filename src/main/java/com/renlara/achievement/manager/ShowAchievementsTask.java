/*
 * Background-thread job that asks the PlayGamesClient singleton to fetch and open the achievements
 * screen for the given activity. It does nothing while no achievements client exists.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;

/**
 * 调起成就Task
 * */
class ShowAchievementsTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;

    ShowAchievementsTask(TaskDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).showAchievements(activity);
    }
}
