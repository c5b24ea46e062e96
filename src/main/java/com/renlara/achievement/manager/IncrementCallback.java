/*
 * Runs after a sign-in started from the increment case. On success it dispatches the increment,
 * then reports success to the wrapped callback; on failure it passes the error straight through.
 * It reparses the step string from params, which openAchievement checked as an int of up to nine
 * digits before signing in. It uses the manager's current activity.
 */
package com.renlara.achievement.manager;

import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;

class IncrementCallback implements ISDKCallback<String> {
    final AchievementManager manager;
    final AchievementParams params;
    final ISDKCallback callback;

    IncrementCallback(AchievementManager manager, AchievementParams params, ISDKCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        TaskDispatcher.getInstance().incrementAchievement(this.manager.activity, this.params.getAchievementId(), this.manager.parseInt(params.getAchievementStep()));
        this.callback.onSuccess(data);
    }

    @Override
    public void onError(ISDKException e) {
        this.callback.onError(e);
    }
}
