/*
 * Background-thread job that unlocks one achievement through the PlayGamesClient singleton, whose
 * activity comes from the first getInstance call. The unlock is skipped while no achievements
 * client exists.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;

/**
 * 解锁成就Task
 * */
class UnlockAchievementTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;
    final String achievementId;

    UnlockAchievementTask(TaskDispatcher dispatcher, Activity activity, String achievementId) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.achievementId = achievementId;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).unlockAchievement(activity, achievementId);
    }
}
