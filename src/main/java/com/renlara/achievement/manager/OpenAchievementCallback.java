/*
 * Turns an operation's outcome into a dispatchResult call on the host's listener, with the request
 * type as the first value. Success always sends code 200 with "success"; errors pass their own
 * code and message. A type that is not a number is sent as -10000.
 */
package com.renlara.achievement.manager;

import com.renlara.achievement.games.CallbackManager;
import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;

/**
 *  把操作结果回调给接入方
 * */
class OpenAchievementCallback implements ISDKCallback<String> {

    final AchievementManager manager;
    final AchievementParams params;

    OpenAchievementCallback(AchievementManager manager, AchievementParams params) {

        this.manager = manager;
        this.params = params;
    }

    @Override
    public void onSuccess(String data) {
        CallbackManager.getInstance(manager.context).dispatchResult(this.manager.parseInt(params.getType()), 200, "success");
    }

    @Override
    public void onError(ISDKException e) {
        CallbackManager.getInstance(manager.context).dispatchResult(this.manager.parseInt(params.getType()), e.getErrCode(), e.getMessage());

    }

}
