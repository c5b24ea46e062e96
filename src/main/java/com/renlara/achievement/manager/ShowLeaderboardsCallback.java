/*
 * Used when case 4 finds no signed-in player. After a successful sign-in it opens the leaderboards
 * screen on the manager's current activity and reports success; sign-in errors pass through
 * unchanged.
 */
package com.renlara.achievement.manager;

import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;

/**
 * 登录后调起排行榜
 */
class ShowLeaderboardsCallback implements ISDKCallback<String> {

    final AchievementManager manager;
    final ISDKCallback callback;

    ShowLeaderboardsCallback(AchievementManager manager, ISDKCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        TaskDispatcher.getInstance().showLeaderboards(this.manager.activity);
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(ISDKException e) {
        this.callback.onError(e);

    }
}
