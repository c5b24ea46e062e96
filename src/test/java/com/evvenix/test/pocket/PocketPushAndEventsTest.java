/*
 * Checks push registration, message and token handling, achievements and game-event tracking
 * through the facade. The activity, server and calls fields come from AppTest. Tests edit the
 * shared config object returned by MelteviaSDK.getData to force push failures. reset restores
 * pushAddress and pushClientKey and clears the static sign-in flags and logged-event lists of
 * GoogleSignIn, FirebaseAnalytics and AppEventsLogger, because those outlive a test. Waits go
 * through TestSupport.waitFor, and the server's received lists show how many requests reached each
 * path.
 */
package com.evvenix.test.pocket;

import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.widget.ListView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.evvenix.test.AppTest;
import com.evvenix.test.TestSupport;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.RegisterPushCallBack;
import com.renlara.push.EvveNixPush;
import com.renlara.push.bean.Notifier;
import com.renlara.push.interfaces.AbsPushCallback;
import com.renlara.sdk.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.EventCalls;
import standin.StandInServer;

/** Push, achievements and the game-event trackers through the Pocket channel. */
@RunWith(RobolectricTestRunner.class)
public class PocketPushAndEventsTest extends AppTest {
    /**
     * The tests count how many registrations arrived at this path, so a registration that is
     * refused before it is sent leaves the count unchanged.
     */
    private static final String REGISTER = "/client/abstract/sendMessage/register";
    /**
     * A live object: writing to it changes the next registerPush call, as pushFailuresReachTheGame
     * shows.
     */
    private SDKConfigData config;

    @Before
    public void readConfig() {
        config = MelteviaSDK.getData(activity);
    }

    @After
    public void reset() {
        // Points push back at the local server's port after a test has blanked it.
        config.put("pushAddress", "http://127.0.0.1:" + StandInServer.PORT);
        config.put("pushClientKey", EventCalls.PUSH_CLIENT_KEY);
        GoogleSignIn.lastAccount = null;
        GoogleSignIn.cancelled = false;
        FirebaseAnalytics.logged.clear();
        AppEventsLogger.logged.clear();
    }

    @Test
    public void pushRegistersThenHandlesMessagesAndANewToken() throws Exception {
        // The demo's push button registers with openId 1 and the token FirebaseInstanceId gives.
        TestSupport.click(activity, "push");
        waitFor("push registration", () -> server.received(REGISTER).size() == 1);
        Map<String, String> sent = server.received(REGISTER).get(0);
        assertEquals("1", sent.get("openId"));
        assertEquals(FirebaseInstanceId.token, sent.get("pushToken"));
        assertEquals(EventCalls.PUSH_ID, sent.get("pushId"));
        SharedPreferences kept = activity.getSharedPreferences("road7_push", Activity.MODE_PRIVATE);
        waitFor("the token and push type kept", () -> kept.getInt("PUSH_TYPE", 0) == 1);
        // TOKEN holds the token followed by "1", so the token "abc" is kept as "abc1".
        assertEquals(FirebaseInstanceId.token + "1", kept.getString("TOKEN", ""));

        // the system hands a message and a new token to the one service that resolves for the messaging event
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName());
        // Finds the service class from the manifest by resolving the messaging intent; building it
        // through Robolectric runs its create step.
        String name = activity.getPackageManager().resolveService(event, 0).serviceInfo.name;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(name).asSubclass(Service.class), event).create().get();
        // The game's callback is wrapped rather than replaced, so the message still reaches the
        // game while the test records it.
        AbsPushCallback game = EvveNixPush.getInstance().getPushCallback();
        List<Notifier> received = new ArrayList<>();
        EvveNixPush.getInstance().setPushCallback(new AbsPushCallback() {
            @Override
            public void onMessageReceived(Context context, Notifier message) {
                received.add(message);
                game.onMessageReceived(context, message);
            }
        });
        // A data map plus a notification with a title and body; the SDK hands on a Notifier with
        // that title and text and logs "recevied Message" under the push tag.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("gift", "g1"),
                new RemoteMessage.Notification("Event", "A new event starts", null, null)));
        assertEquals("Event: A new event starts", received.get(0).getTitle() + ": " + received.get(0).getText());
        assertTrue(ShadowLog.getLogsForTag("7Road push ").stream().anyMatch(log -> log.msg.equals("recevied Message")));

        // A new token triggers a second registration with it and is also passed to Adjust.
        service.onNewToken("token-2");
        waitFor("registration with the new token", () -> server.received(REGISTER).size() == 2);
        assertEquals("token-2", server.received(REGISTER).get(1).get("pushToken"));
        assertEquals("token-2", Adjust.pushToken);
    }

    @Test
    public void pushFailuresReachTheGame() {
        RegisterPushCallBack callBack = recorder(RegisterPushCallBack.class, calls);
        // The server refuses a wrong client key with code 1001, and the game gets the server's
        // JSON inside onFail.
        config.put("pushClientKey", "wrong-key");
        MelteviaSDK.registerPush(activity, "1", callBack);
        waitFor("the server's refusal", () -> calls.size() == 1);
        assertEquals("onFail(0, {\"code\":1001,\"msg\":\"unknown pushId or bad sign\"})", calls.get(0));

        // A blank address fails before any request is made, so the answer arrives at once and the
        // server still counts one registration.
        config.put("pushAddress", "");
        MelteviaSDK.registerPush(activity, "1", callBack);
        assertEquals("onFail(0, pushAddress null )", calls.get(1));
        assertEquals(1, server.received(REGISTER).size());
    }

    private void achievement(String type, String id, String percent, String step, String score) {
        AchievementParams params = new AchievementParams();
        params.setType(type);
        params.setAchievementId(id);
        params.setAchievementFinishPercent(percent);
        params.setAchievementStep(step);
        params.setAchievementScore(score);
        // Counts the answers before the call and waits for one more, so each call finishes before
        // the next and calls stays in call order.
        int answers = calls.size();
        MelteviaSDK.openAchievementSystem(activity, params, recorder(OpenAchievementSystemCallback.class, calls));
        waitFor("achievement answer", () -> calls.size() > answers);
    }

    private void answerSignIn(ShadowActivity shadow) {
        waitFor("the sign-in screen", () -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        // The sign-in screen is started with request code 30000; an OK result with an empty intent
        // returns control, and the GoogleSignIn flags set beforehand decide the outcome.
        assertEquals(30000, signIn.requestCode);
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void achievementsSignInThenEachTypeReachesPlayGames() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        GoogleSignIn.lastAccount = null;
        while (shadow.getNextStartedActivityForResult() != null) ; // the splash
        // With no account and the cancel flag set, type 1 starts sign-in, and the game gets 201
        // with the cancel message.
        GoogleSignIn.cancelled = true;
        AchievementParams show = new AchievementParams();
        show.setType("1");
        MelteviaSDK.openAchievementSystem(activity, show, recorder(OpenAchievementSystemCallback.class, calls));
        answerSignIn(shadow);
        assertEquals("[openAchievementSystemBack(1, 201, 12501: sign in cancelled)]", calls.toString());
        // signed in outside Play Games' client (the account's Google login), which has no leaderboards client
        List<Throwable> crashes = new ArrayList<>();
        // Catches errors thrown on other threads; types 4 and 5 must not crash when the account
        // has no leaderboards client, and the 500 ms sleep lets that work run before the handler
        // is removed.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        GoogleSignIn.lastAccount = GoogleSignIn.account;
        achievement("4", null, null, null, null);
        achievement("5", "board_score", null, null, "1200");
        Thread.sleep(500);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals("[]", crashes.toString());
        GoogleSignIn.lastAccount = null;

        // A sign-in that is not cancelled opens the achievements screen.
        GoogleSignIn.cancelled = false;
        calls.clear();
        MelteviaSDK.openAchievementSystem(activity, show, recorder(OpenAchievementSystemCallback.class, calls));
        answerSignIn(shadow);
        waitFor("the achievements screen", () -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());

        // Type 2 unlocks at 100 percent, type 3 sets 5 steps, and type 5 submits a score of 1200;
        // type 5 without a score answers 203 instead of 200.
        achievement("2", "ach_first_win", "100", null, null);
        achievement("3", "ach_collector", null, "5", null);
        achievement("4", null, null, null, null);
        achievement("5", "board_score", null, null, "1200");
        achievement("5", "board_score", null, null, null);
        assertEquals("[openAchievementSystemBack(1, 200, success), openAchievementSystemBack(2, 200, success), "
                + "openAchievementSystemBack(3, 200, success), openAchievementSystemBack(4, 200, success), "
                + "openAchievementSystemBack(5, 200, success), "
                + "openAchievementSystemBack(5, 203, openAchievementSystem score is not a number)]", calls.toString());
        // The Play Games calls can land after the game's answers, so the wait covers the unlock,
        // the steps, the score and the leaderboards screen together.
        waitFor("Play Games to get each call", () -> AchievementsClient.unlocked.contains("ach_first_win")
                && Integer.valueOf(5).equals(AchievementsClient.steps.get("ach_collector"))
                && Long.valueOf(1200).equals(LeaderboardsClient.scores.get("board_score"))
                && shadow.peekNextStartedActivityForResult() != null);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
    }

    private static List<String> names(List<Pair<String, Bundle>> logged) {
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : logged) names.add(event.first);
        return names;
    }

    private static String t(String key) {
        // The token that EventCalls maps to an event key.
        return EventCalls.token(key);
    }

    private static String e(String key) {
        // The same token with an "e" in front, the name the Facebook and Firebase events are
        // checked against.
        return "e" + t(key);
    }

    @Test
    public void gameEventsReachTheTrackersAfterTheEventConfig() throws Exception {
        // The trackers are checked only after the event config request has reached the server.
        waitFor("the event config", () -> !server.received("/config-sdk/road7/config/event/get").isEmpty());
        // the app's last click time is a static that outlives a test whose clock ran further
        Field lastClick = CommonUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // -500 makes the first click count whatever the clock says.
        lastClick.setLong(null, -500);
        TestSupport.click(activity, "login_btn");
        ListView methods = ShadowDialog.getLatestDialog().findViewById(
                activity.getResources().getIdentifier("listView_loginType", "id", activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < methods.getCount(); i++) {
            // Picks the guest entry by its text, not by its position.
            if ("guest".equals(methods.getItemAtPosition(i))) methods.performItemClick(null, i, i);
        }
        // the SDK's own events: the guest's register (before the login screen's poll), then its login
        waitFor("the register event", () -> names(AppEventsLogger.logged).contains(e("register")));
        waitFor("the login screen to play out", () -> {
            // Moving the clock inside the check plays out the login screen's timed steps until the
            // success toast shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录成功");
        });
        assertTrue(names(FirebaseAnalytics.logged).containsAll(List.of(e("register"), e("login"))));

        // Clears the lists so that only the events from the point button are counted.
        AppEventsLogger.logged.clear();
        FirebaseAnalytics.logged.clear();
        Adjust.events.clear();
        TestSupport.click(activity, "point");
        List<String> adjusted = new ArrayList<>();
        for (AdjustEvent event : Adjust.events) adjusted.add(event.eventToken);
        // Adjust gets seven tokens in order, chapter2-1 twice, and the level56 event carries the
        // callback parameter level=56.
        assertEquals(List.of(t("createRole"), t("enterGame"), t("level56"), t("completedTutorial"), t("loading"),
                t("chapter2-1"), t("chapter2-1")), adjusted);
        assertEquals("56", Adjust.events.get(2).callbackParameters.get("level"));
        // Facebook gets the same events, except that completedTutorial is logged under
        // fb_mobile_tutorial_completion; Firebase keeps the prefixed name at index 3.
        assertEquals(List.of(e("createRole"), e("enterGame"), e("level56"), "fb_mobile_tutorial_completion",
                e("loading"), e("chapter2-1"), e("chapter2-1")), names(AppEventsLogger.logged));
        assertEquals(e("completedTutorial"), FirebaseAnalytics.logged.get(3).first);
        assertEquals(7, FirebaseAnalytics.logged.size());
        waitFor("the role submits", () -> server.received("/user-sdk/road7/user/roleinfo/submit").size() == 4);
        List<String> types = new ArrayList<>();
        for (Map<String, String> f : server.received("/user-sdk/road7/user/roleinfo/submit")) types.add(f.get("type"));
        // The four role submits can arrive in any order, so their types are sorted before the
        // check.
        Collections.sort(types);
        assertEquals("[0, 1, 2, 7]", types.toString());
        // the game-event debug flag is off, so RData reports to production as Adjust does
        waitFor("the events at the collector", () -> !server.events().isEmpty());
        assertEquals("0", server.events().get(0).get("isDebug"));
    }
}
