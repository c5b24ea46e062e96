/*
 * Adapts PlayGamesClient's code-based sign-in result to the ISDKCallback held by SignInTask.
 * Success forwards only the data and drops the code. An error becomes an ISDKException with the
 * same code and message, such as 204 with no network or 201 on a failed sign-in.
 */
package com.renlara.achievement.manager;

import com.renlara.achievement.listener.ResultCallback;
import com.renlara.achievement.exception.ISDKException;

/**
 * 把登录结果转交给SignInTask的ISDKCallback
 * */
class SignInResultCallback implements ResultCallback<String> {
    final SignInTask task;

    SignInResultCallback(SignInTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, String data) {
        handleSuccess(code, data);
    }

    public void handleSuccess(int code, String data) {
        task.callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String message) {
        ISDKException e = new ISDKException(code, message);
        task.callback.onError(e);
    }
}
