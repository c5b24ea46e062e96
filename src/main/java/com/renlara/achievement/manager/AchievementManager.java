/*
 * Validates an achievement request and runs the operation its type selects. Type 1 shows
 * achievements, 2 unlocks once the finish percent reaches 100, 3 increments by a step, 4 shows
 * leaderboards, and 5 submits a score. If the player is not signed in, it signs in first and, on
 * success, calls openAchievement again with the same params. Game calls go through TaskDispatcher
 * on background threads. Success is reported through OpenAchievementCallback as soon as a call is
 * dispatched, not when Play Games finishes it.
 */
package com.renlara.achievement.manager;

import android.app.Activity;
import android.content.Context;

import com.renlara.achievement.games.CallbackManager;
import com.renlara.achievement.bean.AchievementParams;
import com.renlara.achievement.callback.ISDKCallback;
import com.renlara.achievement.exception.ISDKException;

public class AchievementManager {

    private static AchievementManager instance;
    /**
     * Last activity passed to openAchievement. The post-sign-in callbacks read it, so a newer
     * request replaces the activity they use.
     */
    Activity activity;
    /**
     * Kept from the first getInstance call and used to reach CallbackManager.
     */
    Context context;

    private AchievementManager(Context context) {
        this.context = context;
    }

    public static AchievementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AchievementManager(context);
        }
        return instance;
    }

    public void openAchievement(final Activity activity, AchievementParams achievementParams) {

        this.activity = activity;

        // Null params come from a failed AchievementParams.parse. They are reported with code 203
        // and type -1, because there is no type to echo.
        if (achievementParams == null) {
            //参数为空
            CallbackManager.getInstance(this.context).dispatchResult(-1,203,"openAchievementSystem param is null");
            return;
        }

        // OpenSignInCallback re-enters this method after a successful sign-in, so every check
        // below runs again with the player signed in.
        if (!TaskDispatcher.getInstance().isSignedIn(this.activity)) {
            //如果没有登录,必须先登录
            TaskDispatcher.getInstance().signIn(this.activity, false, new OpenSignInCallback(this, activity, achievementParams));
            return;
        }

        // Shared reporter that tags every result with this request's type.
        ISDKCallback<String> callback = new OpenAchievementCallback(this, achievementParams);

        //根据不同类型进行的调用
        switch (parseInt(achievementParams.getType())) {

            // A type that is not a number parses to -10000. That value, like any type outside 1 to
            // 5, matches no case, so nothing runs and no result is reported.
            case 1:
                //展示
                if (TaskDispatcher.getInstance().isSignedIn(this.activity)) {
                    TaskDispatcher.getInstance().showAchievements(this.activity);
                    //回调
                    callback.onSuccess("");
                } else {
                    TaskDispatcher.getInstance().signIn(this.activity, false, new ShowAchievementsCallback(this, callback));
                }
                break;
            // A missing or empty percent returns without reporting any result. parse yields an
            // empty string for an absent key, so the empty check is the one that usually applies.
            case 2:
                //判断解锁条件
                if (achievementParams.getAchievementFinishPercent() == null || achievementParams.getAchievementFinishPercent().equals("")) {
                    //参数为空
                    return;
                }
                // Goes through the local parseInt, so "abc" becomes -10000 and takes the else
                // branch. "100" or "150" leads to an unlock.
                if (parseInt(achievementParams.getAchievementFinishPercent()) >= 100) {
                    //成就完成了
                    if (TaskDispatcher.getInstance().isSignedIn(this.activity)) {
                        TaskDispatcher.getInstance().unlockAchievement(this.activity, achievementParams.getAchievementId());
                        //回调
                        callback.onSuccess("");
                    } else {
                        TaskDispatcher.getInstance().signIn(this.activity, false, new UnlockCallback(this, achievementParams, callback));
                    }
                } else {
                    //成就未完成了
                    int finishPercent = parseInt(achievementParams.getAchievementFinishPercent());

                }
                break;
            case 3:
                // As in case 2, a missing or empty step ends the request with no result.
                if (achievementParams.getAchievementStep() == null || achievementParams.getAchievementStep().equals("")) {
                    //参数为空
                    return;
                }
                // Allowing at most nine digits keeps the value within int range, so parseInt
                // cannot fall back to -10000 here. "-5" passes; "1.5" and "1234567890" are
                // rejected with code 203.
                if (!achievementParams.getAchievementStep().matches("-?\\d{1,9}")) {
                    callback.onError(new ISDKException(203, "openAchievementSystem step is not a number"));
                    return;
                }
                //增加进度
                if (TaskDispatcher.getInstance().isSignedIn(this.activity)) {
                    TaskDispatcher.getInstance().incrementAchievement(this.activity, achievementParams.getAchievementId(), parseInt(achievementParams.getAchievementStep()));
                    //回调
                    callback.onSuccess("");
                } else {
                    TaskDispatcher.getInstance().signIn(this.activity, false, new IncrementCallback(this, achievementParams, callback));
                }

                break;
            case 4:
                //展示排行榜
                if (TaskDispatcher.getInstance().isSignedIn(this.activity)) {
                    TaskDispatcher.getInstance().showLeaderboards(this.activity);
                    //回调
                    callback.onSuccess("");
                } else {
                    TaskDispatcher.getInstance().signIn(this.activity, false, new ShowLeaderboardsCallback(this, callback));
                }
                break;
            case 5:
                //排行榜更新
                if (achievementParams.getAchievementScore() == null || !achievementParams.getAchievementScore().matches("-?\\d{1,18}")) {
                    callback.onError(new ISDKException(203, "openAchievementSystem score is not a number"));
                    return;
                }
                if (TaskDispatcher.getInstance().isSignedIn(this.activity)) {
                    TaskDispatcher.getInstance().submitScore(this.activity, achievementParams.getAchievementId(), Long.valueOf(achievementParams.getAchievementScore()));
                    //回调
                    callback.onSuccess("");
                } else {
                    TaskDispatcher.getInstance().signIn(this.activity, false, new SubmitScoreCallback(this, achievementParams, callback));
                }
                break;
        }
    }


    /**
     * Returns -10000 instead of throwing when value is null or not an int. The switch and the
     * percent check rely on that value matching no case and staying below 100.
     */
    int parseInt(String value) {
        int result = -10000;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
