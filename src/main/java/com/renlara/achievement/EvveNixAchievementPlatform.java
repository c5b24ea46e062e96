/*
 * Entry point for the host game. It stores the host's result listener, hands each request to the
 * achievement manager, and forwards activity results to the Play Games client. The host must route
 * its own onActivityResult here so that the sign-in result reaches the client. Until
 * openAchievementSystem has been called, the stored activity is null and results are dropped.
 */
package com.renlara.achievement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renlara.achievement.games.CallbackManager;
import com.renlara.achievement.games.PlayGamesClient;
import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.manager.AchievementManager;
import com.renlara.achievement.callback.OpenAchievementSystemCallback;

/**
 * 成就JAVA入口
 */
public class EvveNixAchievementPlatform {

    private static EvveNixAchievementPlatform instance;
    /**
     * Static so that the static onActivityResult can reach the last activity passed to
     * openAchievementSystem.
     */
    private static Activity activity;
    private Context context;

    private EvveNixAchievementPlatform(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton without locking. Only the first context is kept, and later arguments are
     * ignored.
     */
    public static EvveNixAchievementPlatform getInstance(Context context) {
        if (instance == null) {
            instance = new EvveNixAchievementPlatform(context);
        }
        return instance;
    }

    //调起成就系统
    public void openAchievementSystem(Activity activity, AchievementParams achievementParams, OpenAchievementSystemCallback openAchievementSystemCallback) {

        EvveNixAchievementPlatform.activity = activity;
        // The listener is stored before the request is dispatched, because errors raised while
        // opening, such as null params, are reported through CallbackManager.
        CallbackManager.getInstance(context).setCallback(openAchievementSystemCallback);
        AchievementManager.getInstance(context).openAchievement(activity, achievementParams);

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activity != null) {
            PlayGamesClient.getInstance(activity).onActivityResult(requestCode, resultCode, data);
        }
    }
}
