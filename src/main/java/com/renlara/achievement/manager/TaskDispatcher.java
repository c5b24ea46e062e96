/*
 * Runs each game operation on its own new thread by wrapping it in a task object, while isSignedIn
 * runs synchronously on the caller's thread. There is no queue or pool, so operations started
 * together may reach Play Games in any order. Their outcomes come back only through callbacks.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.PlayGamesClient;
import com.renlara.achievement.callback.ISDKCallback;

/**
 * 每个操作都在新线程中执行
 * */
public class TaskDispatcher {
    private static TaskDispatcher instance = new TaskDispatcher();
    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void showAchievements(Activity activity) {
        new Thread(new ShowAchievementsTask(this, activity)).start();
    }

    public void showLeaderboards(Activity activity) {
        new Thread(new ShowLeaderboardsTask(this, activity)).start();
    }

    public boolean isSignedIn(Activity activity) {
        return PlayGamesClient.getInstance(activity).isSignedIn();
    }

    /**
     * With no network, the callback fires on this new thread. Otherwise it fires later, from
     * PlayGamesClient.onActivityResult, on whichever thread the host calls it from.
     */
    public void signIn(Activity activity, boolean interactive, ISDKCallback<String> callback) {
        new Thread(new SignInTask(this, activity, interactive, callback)).start();
    }

    public void unlockAchievement(final Activity activity, final String achievementId) {
        new Thread(new UnlockAchievementTask(this, activity, achievementId)).start();
    }

    public void incrementAchievement(final Activity activity, final String achievementId, final int steps) {
        new Thread(new IncrementAchievementTask(this, activity, achievementId, steps)).start();
    }

    public void submitScore(final Activity activity, final String achievementId, final Long score) {
        new Thread(new SubmitScoreTask(this, activity, achievementId, score)).start();
    }
}
