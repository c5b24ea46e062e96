/*
 * Runs after a sign-in started from the score case. On success it submits the stored score to the
 * leaderboard named by achievementId, then reports success; errors pass through. Long.valueOf
 * cannot overflow here, because openAchievement checked the score against at most eighteen digits
 * before signing in.
 */
package com.renlara.achievement.manager;

import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;

/**
 * 登录后提交排行榜分数
 */
class SubmitScoreCallback implements ISDKCallback<String> {

    final AchievementManager manager;
    final AchievementParams params;
    final ISDKCallback callback;

    SubmitScoreCallback(AchievementManager manager, AchievementParams params, ISDKCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        TaskDispatcher.getInstance().submitScore(this.manager.activity, this.params.getAchievementId(), Long.valueOf(this.params.getAchievementScore()));
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(ISDKException e) {
        this.callback.onError(e);
    }
}
