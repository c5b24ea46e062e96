/*
 * Wraps Google Sign-In and the Play Games achievements and leaderboards clients behind one lazily
 * created singleton. initialize builds the sign-in client and, if an account is already signed in,
 * creates the two game clients. signIn starts the sign-in screen on the UI thread, and
 * onActivityResult turns its result into game clients or an error. Every achievement and
 * leaderboard call does nothing while its client is null, so game calls depend on an earlier
 * successful sign-in.
 */
package com.renlara.achievement.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.renlara.achievement.listener.ResultCallback;
import com.renlara.achievement.network.NetworkUtils;

public class PlayGamesClient {


    //谷歌提供一些API帮我们实现系统UI界面的呼出
    private AchievementsClient achievementsClient;
    private LeaderboardsClient leaderboardsClient;
    private static PlayGamesClient instance;
    /**
     * Set by signIn and read by handleSignInResult once the sign-in screen returns. A second
     * signIn before that result replaces the first listener.
     */
    private ResultCallback<String> signInCallback;
     /**
      * Package-visible so SignInRunnable can start the sign-in screen from it. It holds the
      * activity given to the first getInstance call, or to a later explicit initialize.
      */
     Activity activity;
     GoogleSignInClient signInClient;

    private PlayGamesClient(Activity activity) {
        initialize(activity);
    }

    /**
     * Double-checked lazy creation. The activity argument is used only by the call that creates
     * the client; later calls get the same client, bound to the first activity.
     */
    public static PlayGamesClient getInstance(Activity activity) {
        if (instance == null) {
            synchronized (PlayGamesClient.class) {
                if (instance == null) {
                    instance = new PlayGamesClient(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Requests the lite games scope and email on top of the default games sign-in options. Any
     * exception while building the clients is reported through CallbackManager with code 203
     * instead of being thrown.
     */
    public void initialize(Activity activity) {
        this.activity = activity;
        try {
            GoogleSignInOptions signInOption =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                            .requestScopes(
                                    Games.SCOPE_GAMES_LITE)
                            .requestEmail()
                            .build();
            signInClient = GoogleSignIn.getClient(activity, signInOption);
            if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                achievementsClient = Games.getAchievementsClient(activity,
                        GoogleSignIn.getLastSignedInAccount(activity));
                leaderboardsClient =  Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
            }
        } catch (Exception e) {
            CallbackManager.getInstance(activity).dispatchResult(-1,203,"openAchievementSystem exception");
        }
    }

    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public void signIn(Context context, boolean isAutoSignIn, ResultCallback<String> callback) {
        // With no network, the callback gets code 204 at once on the calling thread, and no
        // sign-in screen opens.
        if (NetworkUtils.isNetworkAvailable(context)) {
            signInCallback = callback;
            // startActivityForResult has to run on the UI thread, and this is reached from worker
            // threads started by TaskDispatcher.
            activity.runOnUiThread(
                    new SignInRunnable(this)
            );
        } else {
            callback.onError(204, "网络没连接");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the sign-in request code 30000 is handled. Results from the achievements (30001)
        // and leaderboards (30002) screens fall through.
        switch (requestCode) {
            case 30000:
                Task<GoogleSignInAccount> task =
                        GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
                break;
        }

    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. Both game clients are
     * then cleared, so later game calls do nothing, and the listener gets code 201. On success it
     * gets code 200.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // 登录成功,用该账号创建成就和排行榜客户端
            achievementsClient = Games.getAchievementsClient(activity, account);
            leaderboardsClient = Games.getLeaderboardsClient(activity, account);
            signInCallback.onSuccess(200,"login success");

        } catch (ApiException e) {
            // A null or empty message is replaced with a fixed retry prompt, so the host always
            // receives text.
            String message = e.getMessage();
            if (message == null || message.isEmpty()) {
                //没有错误信息时使用默认提示
                message = "There was an issue with sign in.  Please try again later.";
            }
            achievementsClient = null;
            leaderboardsClient = null;
            signInCallback.onError(201, message);
        }
    }

    /**
     * Acts only when an achievements client exists; otherwise the request is dropped and no
     * callback fires.
     */
    public void unlockAchievement(Context context, String achievementId) {
        if (achievementsClient != null)
            achievementsClient.unlock(achievementId);
    }

    /**
     * The step is passed to Play Games unchanged, including a negative value that passed the
     * manager's check.
     */
    public void incrementAchievement(Context context, String achievementId, int step) {
        if (achievementsClient != null)
            achievementsClient.increment(achievementId, step);
    }

    /**
     * The id is used as the leaderboard id. Nothing is sent while no leaderboards client exists.
     */
    public void submitScore(Context context, String id, Long score) {
        if (leaderboardsClient != null)
            leaderboardsClient.submitScore(id, score);
    }

    /**
     * The screen opens asynchronously once the intent task succeeds. A failed task has no listener
     * attached, so nothing reports the failure.
     */
    public void showAchievements(Activity activity) {
        if (achievementsClient != null) {
            achievementsClient.getAchievementsIntent().addOnSuccessListener(
                    new AchievementsIntentListener(this, activity)
            );
        }
    }

    public void showLeaderboards(Activity activity) {
        if (leaderboardsClient != null) {
            leaderboardsClient.getAllLeaderboardsIntent().
                    addOnSuccessListener(
                            new LeaderboardsIntentListener(this, activity)
                    );
        }
    }

}
