/*
 * Background-thread job that submits a score through the PlayGamesClient singleton. achievementId
 * serves as the leaderboard id, and the submission is dropped while no leaderboards client exists.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;

/**
 * 提交排行榜分数Task
 * */
class SubmitScoreTask implements Runnable {
    final TaskDispatcher dispatcher;
    final Activity activity;
    final String achievementId;
    final Long score;

    SubmitScoreTask(TaskDispatcher dispatcher, Activity activity, String achievementId, Long score) {
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.achievementId = achievementId;
        this.score = score;
    }

    @Override
    public void run() {
        PlayGamesClient.getInstance(activity).submitScore(activity, achievementId, score);
    }
}
