/*
 * Background-thread job that TaskDispatcher starts to add steps to one achievement through the
 * PlayGamesClient singleton. getInstance uses the activity only if the client does not exist yet.
 * The increment is skipped when no achievements client exists.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;

/**
 * incrementAchievement
 * */
class IncrementAchievementTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;
    final String achievementId;
    final int steps;

    IncrementAchievementTask(TaskDispatcher dispatcher, Activity activity, String achievementId, int steps) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.achievementId = achievementId;
        this.steps = steps;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).incrementAchievement(activity, achievementId, steps);
    }
}
