/*
 * Drives the Unity bridge under Robolectric the way a game's script would, and checks each answer
 * the bridge posts back to the game object. Before each test, startGame launches an initialised
 * host activity and publishes it as UnityPlayer.currentActivity. It then clears the bridge's
 * static Instance by reflection, so GetInstance builds a fresh bridge bound to "GameObject", and
 * empties UnityPlayer.sent. After each test, stopServer stops the server taken from TestSupport.
 * The sent and last helpers turn the recorded entries into "method(message)" strings, so
 * assertions compare whole answers, JSON text included.
 */
package com.evvenix.test;

import static com.evvenix.test.TestSupport.latestDialog;
import static com.evvenix.test.TestSupport.press;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.meltevia.Plugin.UnityPluginClass;
import com.meltevia.integrate.SplashActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The Unity bridge as a Unity game uses it: the host sets UnityPlayer.currentActivity to the game's activity, gets the
 * bridge with UnityPluginClass.GetInstance and calls it as the game's C# does; the answers arrive in UnityPlayer.sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * Role JSON passed as roleParams to pay, customer service and game events; the tests then look
     * for its roleId r1 in the server's order form and in dialog text.
     */
    private static final String ROLE = "{\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"hunter\",\"roleLevel\":\"12\",\"vipLevel\":3}";

    /**
     * Kept per test so stopServer can stop it and the pay check can read the form fields it
     * received for an order.
     */
    private StandInServer server;
    private UnityPluginClass unity;

    @Before
    public void startGame() throws ReflectiveOperationException {
        // The server handle is taken first and the activity is published before the bridge is
        // built, in the order the host follows.
        server = TestSupport.server();
        UnityPlayer.currentActivity = TestSupport.launchInited();
        Field bridge = UnityPluginClass.class.getDeclaredField("Instance"); // each test starts the game anew
        // The field is private, so access must be opened; set(null, null) writes the static field,
        // with no instance needed.
        bridge.setAccessible(true);
        bridge.set(null, null);
        unity = UnityPluginClass.GetInstance("GameObject");
        // Cleared after GetInstance, so anything emitted while setting up is dropped and counts
        // such as the five answers checked later start from zero.
        UnityPlayer.sent.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The messages sent to the game's object so far, as "method(message)". */
    private static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // Iterates over a copy, so an answer added by another thread while waitFor polls cannot
        // disturb the loop.
        for (String[] message : new ArrayList<>(UnityPlayer.sent)) {
            // Each entry is [object, method, message]; every answer must target the name given to
            // GetInstance.
            assertEquals("GameObject", message[0]);
            // For example {"GameObject", "initSuccess", ""} becomes "initSuccess()".
            messages.add(message[1] + "(" + message[2] + ")");
        }
        return messages;
    }

    private static String last() {
        List<String> messages = sent();
        // Needs at least one answer sent; with none, get(-1) throws.
        return messages.get(messages.size() - 1);
    }

    private static String dialogText() {
        // String.valueOf turns a null message into "null", so a dialog without text fails the
        // assertion instead of throwing.
        return String.valueOf(shadowOf(latestDialog()).getMessage());
    }

    @Test
    public void initLoginPayAndLogoutAnswerTheGame() {
        unity.initSDK();
        // initSDK only asks for the splash; Robolectric records the start but does not run it, so
        // the test waits for the request and then starts SplashActivity itself.
        waitFor("the splash", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(SplashActivity.class);
        // initSuccess arrives exactly once, and only after the splash has run.
        assertEquals("[initSuccess()]", sent().toString());

        unity.switchListener();
        unity.showLogin(13);
        // Cancelling the direct login of type 13 yields onShowLoginFail with errorCode -1 and
        // "userCancel", with nothing from the server.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("onShowLoginFail({\"type\":0,\"errorCode\":-1,\"errorMsg\":\"userCancel\"})", last());
        // Type 0 shows a form whose account and password fields carry view ids 1 and 2.
        unity.showLogin(0);
        ((EditText) latestDialog().findViewById(1)).setText("player1");
        ((EditText) latestDialog().findViewById(2)).setText("secret");
        press(DialogInterface.BUTTON_POSITIVE);
        // Both answers are awaited: doSwitch(0) anywhere in the list, from the listener set by
        // switchListener, and the success as the latest entry.
        waitFor("login answer", () -> sent().contains("doSwitch(0)") && last().startsWith("onShowLoginSuccess("));
        assertTrue(last(), last().contains("\"userId\":\"player1\""));
        unity.autoLogin();
        waitFor("auto login", () -> last().startsWith("onAutoLoginSuccess("));

        unity.pay("{\"orderId\":\"g-88\",\"productId\":\"gem60\",\"productName\":\"60 gems\",\"money\":\"0.99\",\"count\":1,"
                + "\"coinType\":\"USD\",\"showCoin\":60,\"payWay\":2,\"roleParams\":" + ROLE + "}");
        // By the time the order dialog shows, the order/add request has reached the server, so
        // get(0) has an entry to read.
        waitFor("order dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Map<String, String> order = server.received("/order-abstract/abstract/order/add/v1").get(0);
        // orderId from the game's JSON goes out as gameOrderId, and roleId is taken from the
        // nested roleParams.
        assertEquals("g-88", order.get("gameOrderId"));
        assertEquals("r1", order.get("roleId"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming echoes payWay 2 and the game's order id back to the game.
        assertEquals("paySuccess({\"payWay\":2,\"orderId\":\"g-88\"})", last());

        unity.logout();
        waitFor("logout", () -> last().equals("logoutSuccessCallback()"));
        // App id 9999 is refused by the test server, so a second initSDK after logout answers
        // initFail with errorCode 111101.
        unity.initSDK("http://127.0.0.1:18089/", "9999", StandInServer.PACKAGE_ID);
        waitFor("refusal", () -> last().startsWith("initFail("));
        assertEquals("initFail({\"type\":0,\"errorCode\":111101,\"errorMsg\":\"init fail\"})", last());
    }

    @Test
    public void accountServicesAndDataAnswerTheGame() {
        unity.openVerify("demo");
        press(DialogInterface.BUTTON_POSITIVE);
        // The verify result is itself JSON, carried as an escaped string inside errorMsg, with
        // errorCode 200.
        assertEquals("openVerifyCallback({\"type\":0,\"errorCode\":200,"
                + "\"errorMsg\":\"{\\\"verified\\\":200,\\\"age\\\":17,\\\"isAdult\\\":1}\"})", last());
        unity.bindAccount(2);
        assertEquals("模拟绑定账户：绑定账户类型：2", dialogText());
        unity.unBindAccount(4);
        assertEquals("模拟解绑账户：解绑账户类型：4", dialogText());
        unity.openPersonalCenter("u1");
        // The personal centre is a list dialog of exactly three items.
        assertEquals(3, shadowOf(latestDialog()).getItems().length);
        unity.openCustomerService("{\"type\":\"1\",\"userId\":\"u1\",\"roleParams\":" + ROLE + "}");
        assertTrue(dialogText(), dialogText().startsWith("模拟打开客服系统：") && dialogText().contains("roleId:r1"));
        unity.openAchievementSystem("{\"type\":\"1\",\"achievementId\":\"a7\"}");
        assertTrue(dialogText(), dialogText().startsWith("模拟打开成就系统：") && dialogText().contains("a7"));
        unity.openEvaluationSystem("rate");
        // The evaluation dialog uses the same text prefix as the achievement dialog, followed by
        // the raw argument.
        assertEquals("模拟打开成就系统：rate", dialogText());
        unity.gameEvent("{\"code\":1024,\"exInfo\":\"e\",\"roleParams\":" + ROLE + "}", "enter");
        // The second argument, "enter", ends the text as exInfo; the JSON's own exInfo "e" is not
        // the value checked.
        assertTrue(dialogText(), dialogText().contains("roleId == r1") && dialogText().endsWith("/exInfo:enter"));
        unity.registerPush("player1");
        // registerPush answers the game nothing and leaves only this log line under the tag
        // "simulate".
        assertTrue(ShadowLog.getLogsForTag("simulate").stream().anyMatch(i -> i.msg.equals("registerPush Success,openId :player1")));
        // Called for completeness; the final count of five shows it posts no answer.
        unity.updateAccSuccess();

        unity.getConfigData();
        // appId appears as a bare number, so the search text has no quotes around it.
        assertTrue(last(), last().startsWith("configDataCallBack({") && last().contains("\"appId\":" + StandInServer.APP_ID));
        unity.getData("packageId");
        // getData answers the raw value, while getDataBackJson wraps the same value in a JSON
        // object keyed by the requested name.
        assertEquals("dataCallBack(" + StandInServer.PACKAGE_ID + ")", last());
        unity.getDataBackJson("packageId");
        assertEquals("jsonDataCallBack({\"packageId\":\"" + StandInServer.PACKAGE_ID + "\"})", last());
        unity.backPressed();
        assertEquals("backPressedCallback(0)", last());
        assertEquals(5, sent().size()); // verify, the three data answers and back: the simulated channel answers no other (A2 M18)
    }

    @Test
    public void shareDeviceAdsAndVoiceAnswerTheGame() {
        // right after GetInstance, before the fragment's commit has run (A2 M15)
        unity.socialPlugin("{\"code\":13,\"url\":\"http://share.example/\",\"title\":\"share\",\"bitmapFileName\":\"qq_btn\"}");
        assertTrue(dialogText(), dialogText().startsWith("模拟社会化：code:13/title:share"));
        unity.doSetFloatVisible("0");
        // The toast is posted later, so it is awaited; "0" maps to false.
        waitFor("float toast", () -> "setFloatVisible == > false".equals(ShadowToast.getTextOfLatestToast()));

        unity.startScreenShotListen();
        unity.saveGamePhotoToAlbum("/sdcard/shot.png");
        unity.stopScreenShotListen();
        unity.requestPermission(124, new String[]{"android.permission.CAMERA"});
        unity.checkPermission(125, new String[]{"android.permission.CAMERA"});
        unity.openPermissionsSetting(126, new String[]{"android.permission.CAMERA"});
        unity.initAdsVideoSDK();
        unity.showAdsVideo("1001");
        // Eight calls yield these ten answers; the list is compared whole, so both order and count
        // matter, and any call not shown here must answer nothing.
        assertEquals(List.of("getScreenShotPathCallBack(Simulate/Screen/Success)",
                "savePhotoCallback({\"photoPath\":\"saveGame/Success!!\",\"result\":true})",
                "savePhotoCallback({\"photoPath\":\"saveGame/false!!\",\"result\":false})",
                "AskPermissionCallBack(0)", "CheckPermissionCallBack(0)", "VideoAdClicked()", "onVideoAdClosed()",
                "onVideoAdDisplayed()", "onVideoAdReward()", "onVideoAdDontReward(close to early)"), sent());

        unity.initVoice();
        unity.voiceLogin("player1", "name", "portrait");
        unity.joinChatRoom("room1");
        unity.startRecordAudio("/sdcard/a.amr", 30);
        unity.stopAndSendAudio("hello");
        unity.cancelRecordAudio();
        unity.startPlayAudio("/sdcard/a.amr");
        unity.stopPlayAudio();
        unity.downloadVoice(7, "/sdcard/b.amr");
        unity.startAudioSpeech(true);
        unity.stopAudioSpeech();
        unity.downloadFileByUrl("http://127.0.0.1:18089/v.amr", "/sdcard/v.amr");
        unity.leaveChatRoom("room1");
        unity.voiceLogout();
        // Thirteen voice calls leave eight log lines under "SimulateVoice", so some of them log
        // nothing.
        assertEquals(8, ShadowLog.getLogsForTag("SimulateVoice").size());
    }
}
