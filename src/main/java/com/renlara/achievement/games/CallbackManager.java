/*
 * Process-wide holder for the host's single result listener. The entry point stores the listener,
 * and manager callbacks report through dispatchResult. Each setCallback replaces the previous
 * listener, so only the latest request's listener hears later results.
 */
package com.renlara.achievement.games;

import android.content.Context;

import com.renlara.achievement.callback.OpenAchievementSystemCallback;

public class CallbackManager {
    private static CallbackManager instance;
    private Context context;
    private OpenAchievementSystemCallback callback;

    private CallbackManager(Context context) {
        this.context = context;
    }

    public static CallbackManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallbackManager(context);
        }
        return instance;
    }

    public OpenAchievementSystemCallback getCallback() {
        return callback;
    }

    public void setCallback(OpenAchievementSystemCallback callback) {
        this.callback = callback;
    }

    /**
     * Drops the result without any notice when no listener has been set.
     */
    public void dispatchResult(int authType,int errorType,String msg){
       if(getCallback() != null){
           getCallback().openAchievementSystemBack(authType,errorType,msg);
       }
    }
}
