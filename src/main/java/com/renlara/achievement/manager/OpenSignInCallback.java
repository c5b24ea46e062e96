/*
 * Handles the sign-in started when openAchievement found no signed-in player. On success it logs
 * the data and calls openAchievement again with the same activity and params, which then runs the
 * requested operation. On failure it reports the error to the host, tagged with the request type.
 * The code is the one SignInResultCallback put into the ISDKException: 201 for a failed sign-in,
 * or 204 when there was no network.
 */
package com.renlara.achievement.manager;

import android.app.Activity;

import com.renlara.achievement.games.CallbackManager;
import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;
import com.renlara.sdk.utils.LogUtils;

/**
 * 未登录时先登录,登录成功后重新调起成就系统
 * */
class OpenSignInCallback implements ISDKCallback<String> {

    final AchievementManager manager;
    final Activity activity;
    final AchievementParams params;

    OpenSignInCallback(AchievementManager manager, Activity activity, AchievementParams params) {
        this.manager = manager;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(String data) {
        LogUtils.e("google plus result" + data);
        this.manager.openAchievement(activity, params);
    }

    @Override
    public void onError(ISDKException e) {
        int code = e.getErrCode();
        String message = e.getMessage();
        CallbackManager.getInstance(manager.context).dispatchResult(this.manager.parseInt(params.getType()), code, message);
    }


}
