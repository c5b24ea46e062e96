/*
 * Before each test, starts NativeGameActivity with Robolectric, calls SDKJNI.initSDK() and runs
 * the queued splash, so every test begins with start() and initFinish() in the native call log.
 * Tests then call SDKJNI's static entry points as a game's native side would, and press or read
 * the latest dialog the SDK shows. They check the answers as log lines, together with requests
 * recorded by StandInServer and Robolectric's log and toast shadows. The last test calls
 * ParsePayParams and ParseErrorParams directly on JSON strings.
 */
package com.evvenix.test;

import static com.evvenix.test.TestSupport.latestDialog;
import static com.evvenix.test.TestSupport.press;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.sdk.ParseErrorParams;
import com.meltevia.sdk.ParsePayParams;
import com.meltevia.sdk.SDKJNI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/**
 * The JNI bridge as a native game uses it: NativeGameActivity hands itself to SDKJNI.startJNI, the game's native side
 * calls SDKJNI's static entry points, and the answers reach the stand-in native library, which writes them to
 * target/qianqisdk-calls.log.
 */
@RunWith(RobolectricTestRunner.class)
public class JniBridgeTest {
    /**
     * Deleted before each test, so natives() sees only the lines written during the current one.
     */
    private static final Path LOG = Paths.get("target/qianqisdk-calls.log");
    /**
     * Same order as AppTest.ORDER. ROLE differs in vipLevel 3, which the gameEvent dialog check
     * relies on.
     */
    private static final String ORDER = "{\"payway\":2,\"orderId\":\"g-77\",\"productId\":\"gem60\",\"money\":\"0.99\","
            + "\"coinType\":\"USD\",\"productName\":\"60 gems\",\"showCoin\":\"60\"}";
    private static final String ROLE = "{\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"hunter\",\"roleLevel\":\"12\",\"vipLevel\":3}";

    private StandInServer server;
    private NativeGameActivity game;

    @Before
    public void startGameAndInit() throws IOException {
        // Removed before the game starts, so start() is the first line read back.
        Files.deleteIfExists(LOG);
        server = TestSupport.server();
        // setup() takes the Activity through onCreate, where it hands itself to SDKJNI.startJNI;
        // the start() line expected first follows from this.
        game = Robolectric.buildActivity(NativeGameActivity.class).setup().get();
        // The no-argument entry reaches doInitSDK(), which uses the app's own configuration and
        // registers the switch listener.
        SDKJNI.initSDK();
        waitFor("the splash", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(SplashActivity.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The native calls recorded since the game started, one "name(argument)" each. */
    private static List<String> natives() {
        try {
            // A missing file means no native call has been logged yet, and reads as an empty list
            // rather than an error.
            return Files.exists(LOG) ? Files.readAllLines(LOG) : new ArrayList<>();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty log.
     */
    private static String last() {
        List<String> calls = natives();
        return calls.get(calls.size() - 1);
    }

    private static String dialogText() {
        // String.valueOf turns a null message into "null", so assertions fail with readable text
        // rather than a NullPointerException.
        return String.valueOf(shadowOf(latestDialog()).getMessage());
    }

    @Test
    public void startInitLoginPayAndLogoutAnswerThroughTheNatives() {
        // Exact list: init answered once and nothing else has reached the native side since start.
        assertEquals(List.of("start()", "initFinish()"), natives());
        assertSame(game, SdkManager.getInstance().getActivity());
        // Checked by substring, with appId written as a JSON number.
        assertTrue(SDKJNI.getConfigData(), SDKJNI.getConfigData().contains("\"appId\":" + StandInServer.APP_ID));
        SDKJNI.getData("packageId");
        // getData answers inside the call through dataCallBack, so last() can be read at once.
        assertEquals("dataCallBack(" + StandInServer.PACKAGE_ID + ")", last());

        // With 13 the dialog is cancelled with its negative button, giving loginFail with type 0
        // and userCancel. With 0, below, a user name and password are typed and confirmed.
        SDKJNI.showLogin(13);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("loginFail({\"errorCode\":-1,\"errorMsg\":\"userCancel\",\"type\":0})", last());
        SDKJNI.showLogin(0);
        ((EditText) latestDialog().findViewById(1)).setText("player1");
        ((EditText) latestDialog().findViewById(2)).setText("secret");
        press(DialogInterface.BUTTON_POSITIVE);
        // Login also triggers the switch listener that doInitSDK registered, with false; the
        // success answer must be the last line.
        waitFor("login answer", () -> natives().contains("switchListener(false)") && last().startsWith("loginSuccess("));
        assertTrue(last(), last().contains("\"userId\":\"player1\""));
        SDKJNI.autoLogin();
        // autoLogin adds a second loginSuccess line; counting them shows the answer came from this
        // call.
        waitFor("auto login", () -> natives().stream().filter(c -> c.startsWith("loginSuccess(")).count() == 2);

        SDKJNI.pay(ORDER, ROLE);
        waitFor("order dialog", () -> latestDialog() != null && latestDialog().isShowing());
        // The server's order request carries the game's orderId as gameOrderId and the roleId
        // taken from the role JSON.
        Map<String, String> order = server.received("/order-abstract/abstract/order/add/v1").get(0);
        assertEquals("g-77", order.get("gameOrderId"));
        assertEquals("r1", order.get("roleId"));
        press(DialogInterface.BUTTON_POSITIVE);
        // payFinish carries payWay and orderId once the order dialog is confirmed.
        assertEquals("payFinish({\"payWay\":2,\"orderId\":\"g-77\"})", last());

        SDKJNI.logout();
        waitFor("logout", () -> last().equals("logoutCallback()"));
        // The three-argument entry passes server, appId and packageId. appId 9999 is refused, and
        // the refusal arrives as ParseErrorParams JSON.
        SDKJNI.initSDK("http://127.0.0.1:18089/", "9999", StandInServer.PACKAGE_ID);
        waitFor("refusal", () -> last().startsWith("initFail("));
        assertEquals("initFail({\"errorCode\":111101,\"errorMsg\":\"init fail\"})", last());
    }

    @Test
    public void accountAndServiceCallsReachTheSdk() {
        SDKJNI.openVerify("demo");
        press(DialogInterface.BUTTON_POSITIVE);
        // The verify result is a JSON string placed as errorMsg, hence the escaped quotes inside.
        assertEquals("openVerifyCallback({\"errorCode\":200,\"errorMsg\":\"{\\\"verified\\\":200,\\\"age\\\":17,\\\"isAdult\\\":1}\"})", last());
        SDKJNI.bindAccount("2");
        assertEquals("模拟绑定账户：绑定账户类型：2", dialogText());
        SDKJNI.unBindAccount("4");
        assertEquals("模拟解绑账户：解绑账户类型：4", dialogText());
        SDKJNI.openPersonalCenter("u1");
        // The personal center opens a list dialog with three items.
        assertEquals(3, shadowOf(latestDialog()).getItems().length);
        SDKJNI.openCustomerService(ROLE);
        assertTrue(dialogText(), dialogText().startsWith("模拟打开客服系统：") && dialogText().contains("roleId:r1"));
        SDKJNI.openAchievementSystem("{\"type\":\"1\",\"achievementId\":\"a7\"}");
        assertTrue(dialogText(), dialogText().startsWith("模拟打开成就系统：") && dialogText().contains("a7"));
        SDKJNI.openEvaluationSystem("rate");
        assertEquals("模拟打开成就系统：rate", dialogText());
        SDKJNI.socialPlugin("{\"code\":13,\"url\":\"http://share.example/\"}");
        assertTrue(dialogText(), dialogText().startsWith("模拟社会化：") && dialogText().contains("http://share.example/"));

        // submitExtraData and gameEvent show the parsed role in a dialog. gameEvent parses ROLE,
        // so vipLevel is 3, and the event name "enter" appears after /exInfo:.
        SDKJNI.submitExtraData(1, ROLE);
        assertTrue(dialogText(), dialogText().startsWith("code == 1"));
        SDKJNI.gameEvent(1024, "enter", ROLE);
        assertTrue(dialogText(), dialogText().contains("vipLevel == 3") && dialogText().endsWith("/exInfo:enter"));
        SDKJNI.registerPush("player1");
        SDKJNI.updateAccSuccess();
        // registerPush answers the native side only on failure, so success shows up only as a log
        // line.
        assertTrue(logged("simulate", "registerPush Success,openId :player1"));
        // Collects every interfaceid the server has seen and waits until these three are all among
        // them, in any order.
        waitFor("interface log of submitExtraData, updateAccSuccess, gameEvent", () -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, String> call : server.received("/client/log/interfaceCheck")) {
                ids.add(call.get("interfaceid"));
            }
            return ids.containsAll(List.of("5", "23", "27"));
        });
        assertEquals(3, natives().size()); // start, initFinish, openVerifyCallback: the simulated channel answers no other (A2 M18)
    }

    /**
     * Matches the whole message against Robolectric's captured log for the tag.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void deviceAdsAndVoiceCallsAnswerThroughTheNatives() {
        // Each call answers in the order made, through its own native callback. In the list below,
        // one saveGamePhotoToAlbum call yields two savePhotoCallback lines, success and failure,
        // and showAdsVideo yields five ad lines.
        SDKJNI.backPressed();
        SDKJNI.isOpenSound();
        SDKJNI.requestPermission("android.permission.CAMERA");
        SDKJNI.checkPermission("android.permission.CAMERA,android.permission.RECORD_AUDIO");
        SDKJNI.openPermissionsSetting("android.permission.CAMERA");
        game.startScreenShotListen(); // these three have no SDKJNI entry point (A2 M5): the game's Java calls them
        game.saveGamePhotoToAlbum("/sdcard/shot.png");
        game.stopScreenShotListen();
        SDKJNI.initAdsVideoSDK();
        SDKJNI.showAdsVideo("1001");
        assertEquals(List.of("start()", "initFinish()", "backPressedCallback(0)", "isOpenSound(1)", "AskPermissionCallBack(0)",
                "CheckPermissionCallBack(0)", "getScreenShotPathCallBack(Simulate/Screen/Success)",
                "savePhotoCallback({\"result\":true,\"photoPath\":\"saveGame\\/Success!!\"})",
                "savePhotoCallback({\"result\":false,\"photoPath\":\"saveGame\\/false!!\"})", "VideoAdClicked()",
                "onVideoAdClosed()", "onVideoAdDisplayed()", "onVideoAdReward()", "onVideoAdDontReward(close to early)"), natives());
        // openPermissionsSetting sends no native callback. Its log line shows request code 1,
        // NativeGameActivity's PERMISSIONS_REQUEST.
        assertTrue(logged("simulate", "openPermissionsSetting[android.permission.CAMERA]  requestCode:1"));
        assertTrue(logged("simulate", "initAdsVideoSDK Success!!!"));

        SDKJNI.setFloatVisible(false);
        // The toast is polled for rather than read at once, since it may appear only after later
        // main-thread work.
        waitFor("float toast", () -> "setFloatVisible == > false".equals(ShadowToast.getTextOfLatestToast()));

        SDKJNI.initVoice();
        SDKJNI.voiceLogin("player1", "sig", "");
        SDKJNI.joinChatRoom("room1");
        SDKJNI.startRecordAudio("/sdcard/a.amr", 30);
        SDKJNI.stopAndSendAudio("hello");
        SDKJNI.cancelRecordAudio();
        SDKJNI.startPlayAudio("/sdcard/a.amr");
        SDKJNI.stopPlayAudio();
        SDKJNI.downloadVoice(7, "/sdcard/b.amr");
        SDKJNI.startAudioSpeech(true);
        SDKJNI.stopAudioSpeech();
        SDKJNI.downloadFileByUrl("http://127.0.0.1:18089/v.amr", "/sdcard/v.amr");
        SDKJNI.leaveChatRoom("room1");
        SDKJNI.voiceLogout();
        // The fourteen voice calls answer nothing to the native side here; their only trace
        // checked is the number of SimulateVoice log lines.
        assertEquals(8, ShadowLog.getLogsForTag("SimulateVoice").size());
    }

    @Test
    public void parsersBuildWhatTheCodeReads() {
        // The order's "type" 3 wins over payway 2 as payWay. A missing productId reads "productId
        // is null". Unknown keys such as gift and guild stay readable through get, while
        // createTime does not. showCoin may be given as a number.
        PayParams pay = ParsePayParams.parse("{\"payway\":2,\"type\":3,\"orderId\":\"g-77\",\"count\":2,\"showCoin\":60,\"gift\":\"x\"}",
                "{\"serverId\":\"s1\",\"vipLevel\":4,\"createTime\":\"1\",\"guild\":\"g\"}");
        assertEquals(3, pay.getPayWay());
        assertEquals("g-77", pay.getOrderId());
        assertEquals(2, pay.getCount());
        assertEquals(60, pay.getShowCoin());
        assertEquals("productId is null", pay.getProductId());
        assertEquals("x", pay.get("gift"));
        assertEquals("g", pay.get("guild"));
        assertNull(pay.get("createTime"));
        assertEquals("s1", pay.getRoleParams().getServerId());
        assertEquals("roleId is null", pay.getRoleParams().getRoleId());
        assertEquals(4, pay.getRoleParams().getVipLevel());
        // With an empty order, count is left at -1.
        assertEquals(-1, ParsePayParams.parse("{}", "{}").getCount());
        PayParams badRole = ParsePayParams.parse(ORDER, "not json");
        assertEquals(0, badRole.getCount()); // a bad role JSON leaves the whole order unset (A2 M13)
        assertNotNull(badRole.getRoleParams());

        // Reads the event's role fields and exInfo from one JSON object, and the code from the
        // first argument; a missing serverId gives "serverId is null".
        SubmitExtraDataParams role = ParsePayParams.parse(1024, "{\"roleId\":\"r1\",\"vipLevel\":3,\"exInfo\":\"e\",\"guild\":\"g\"}");
        assertEquals(1024, role.getCode());
        assertEquals("r1", role.getRoleParams().getRoleId());
        assertEquals("serverId is null", role.getRoleParams().getServerId());
        assertEquals(3, role.getRoleParams().getVipLevel());
        assertEquals("e", role.getExInfo());
        assertEquals("g", role.get("guild"));
        // Unparsable text leaves code 0 and roleId null. When the JSON parses but lacks the key,
        // the result is the "is null" text instead.
        SubmitExtraDataParams bad = ParsePayParams.parse(5, "oops");
        assertEquals(0, bad.getCode());
        assertNull(bad.getRoleParams().getRoleId());

        // The three overloads write errorCode and errorMsg first, then type, then orderId, as each
        // overload supplies them.
        assertEquals("{\"errorCode\":111100,\"errorMsg\":\"not init\"}", ParseErrorParams.toJsonString(111100, "not init"));
        assertEquals("{\"errorCode\":-1,\"errorMsg\":\"userCancel\",\"type\":0}", ParseErrorParams.toJsonString(0, -1, "userCancel"));
        assertEquals("{\"errorCode\":5,\"errorMsg\":\"m\",\"type\":1,\"orderId\":\"SO1\"}", ParseErrorParams.toJsonString(1, 5, "m", "SO1"));
    }
}
