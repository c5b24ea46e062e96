/*
 * Exercises the platform core through the Pocket channel on a freshly launched MainActivity: the
 * notice list, customer service, store rating, verify and logout, the back key, permissions,
 * lifecycle hooks, the game-user log, a refused init, and the tips dialog and countdown. Callbacks
 * come from TestSupport.recorder and are stored as "method(args)" strings in calls, so each test
 * compares the exact order and arguments. The helpers find views by resource name, because ids
 * live in the SDK's resources. After each test, reset clears the config bean and stops the server,
 * so the next test reads the properties file again and starts with an empty server.
 */
package com.evvenix.test.pocket;

import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenix.test.MainActivity;
import com.evvenix.test.TestSupport;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.callback.AskPermissionCallBack;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.CheckPermissionCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.VerifyCallback;
import com.renlara.SDKFunctionHelper;
import com.renlara.customservice.ui.WebViewActivity;
import com.renlara.framework.MelteviaTimer;
import com.renlara.interfaces.TimerCut;
import com.renlara.netcheck.NetCheckManager;
import com.renlara.parameters.ConfigBean;
import com.renlara.sdk.data.RData;
import com.renlara.ui.LoadingActivity;
import com.renlara.ui.TipsActivity;
import com.renlara.util.CheckUtil;
import com.ucloud.library.netanalysis.UmqaClient;
import com.ucloud.library.netanalysis.callback.OnSdkListener;
import com.ucloud.library.netanalysis.utils.UCConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import standin.CoreCalls;
import standin.StandInServer;

/** The platform core's jobs through the Pocket channel: notices, customer service, rating, back key, permissions, lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class PocketCoreTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void reset() {
        // refusedInitConfigFailsTheGamesInit installs a bean with app id 9999; without this line
        // it would carry over to the next test.
        SDKFunctionHelper.getInstance().setConfigBean(null); // read from road7_config.properties again
        TestSupport.server().stop(); // the next app's server starts without notices
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then finds nothing.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static Dialog shownDialogWith(Activity activity, String idName) {
        // Runs pending main-thread work first, so dialogs queued by earlier calls are showing
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first showing dialog that contains the named view, or null if none does.
            if (dialog.isShowing() && dialog.findViewById(id(activity, idName)) != null) return dialog;
        }
        return null;
    }

    private static String text(Dialog dialog, Activity activity, String idName) {
        // Throws if the view is missing or is not a TextView, which fails the test at that point.
        return ((TextView) dialog.findViewById(id(activity, idName))).getText().toString();
    }

    // a tap as MelteviaActivity hears it (touch up), after the double-click guard's 500 ms
    private static void tap(View view) {
        // Advancing one second clears the 500 ms guard even when two taps fall in one test; only
        // ACTION_UP is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs what the tap posted, such as a dismiss, before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeFlagShowsTheNoticeListInOrder() throws Exception {
        // Added as 2 then 1, yet the list opens on "First", so the order comes from the first
        // argument rather than the order of insertion.
        CoreCalls.addNotice(2, "Second", "<p>two</p>");
        CoreCalls.addNotice(1, "First", "<p>one</p>");
        MainActivity activity = TestSupport.launchInited();
        waitFor("the notice list", () -> {
            Dialog notice = shownDialogWith(activity, "txt_title_notice");
            return notice != null && "First".equals(text(notice, activity, "txt_title_notice"));
        });
        Dialog notice = shownDialogWith(activity, "txt_title_notice");
        ListView titles = notice.findViewById(id(activity, "list_select_notice"));
        assertEquals(2, titles.getAdapter().getCount());
        View selectedRow = titles.getAdapter().getView(0, null, titles); // reused for the row never selected
        // Passing row 0's view as the view to reuse for position 1 checks that the hot logo comes
        // back VISIBLE on a reused row.
        assertEquals(View.VISIBLE, titles.getAdapter().getView(1, selectedRow, titles)
                .findViewById(id(activity, "iv_hot_logo")).getVisibility());
        // Selecting position 1 switches the shown title to "Second".
        titles.performItemClick(null, 1, 1);
        assertEquals("Second", text(notice, activity, "txt_title_notice"));
        tap(notice.findViewById(id(activity, "layout_close")));
        assertFalse(notice.isShowing());
    }

    @Test
    public void customerServiceOpensTheChatPageOrAnswersTheUrl() throws Exception {
        MainActivity activity = TestSupport.launchInited();
        TestSupport.click(activity, "help");
        WebViewActivity chat = (WebViewActivity) TestSupport.startNextActivity(WebViewActivity.class);
        WebView page = chat.findViewById(id(chat, "webview"));
        assertEquals(CoreCalls.CS_URL, shadowOf(page).getLastLoadedUrl());
        List<String> files = new ArrayList<>();
        // The chooser callback is recorded; denying both storage permissions must still answer it
        // with null, so the page's file input is not left waiting.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, recorder(ValueCallback.class, files), null);
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        chat.onRequestPermissionsResult(shadowOf(chat).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("the page's file input is answered", "[onReceiveValue(null)]", files.toString());

        MelteviaSDK.showLogin(activity, 11, recorder(GameLoginCallBack.class, calls));
        waitFor("guest login past the welcome screen", () -> { // the clock runs no faster than on a device
            // Advancing the clock 20 ms on each poll lets the timed welcome screen pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !calls.isEmpty();
        });
        assertTrue(calls.toString(), calls.get(0).startsWith("loginSuccess("));
        calls.clear();
        CustomerServiceParam param = CustomerServiceParam.parse(
                "{\"type\":\"1\",\"serverId\":\"s9\",\"roleId\":\"r7\",\"roleName\":\"hunter\",\"roleLevel\":\"5\"}");
        MelteviaSDK.openCustomerService(activity, param, recorder(OpenCustomerServiceCallback.class, calls));
        String answer = calls.get(0);
        assertTrue(answer, answer.startsWith("openCustomerServiceBack(1, 0, " + CoreCalls.OFFICIAL_URL));
        // The answer looks like "openCustomerServiceBack(1, 0, <url>...data=<base64>)"; the text
        // between "data=" and the closing parenthesis decodes to the JSON checked below.
        JSONObject data = new JSONObject(new String(Base64.getDecoder().decode(
                answer.substring(answer.indexOf("data=") + 5, answer.length() - 1))));
        assertEquals("r7", data.getString("roleId"));
        // The parameter's serverId is sent under the name gameZoneId.
        assertEquals("s9", data.getString("gameZoneId"));
        assertEquals(StandInServer.APP_ID, data.getString("appId"));
        // userId must match the user from the guest login above, so this part depends on that
        // login having finished.
        assertEquals(String.valueOf(SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId()),
                data.getString("userId"));

        param.setType("2"); // neither chat nor URL: no answer
        MelteviaSDK.openCustomerService(activity, param, recorder(OpenCustomerServiceCallback.class, calls));
        assertEquals(1, calls.size());
        param.setType("chat");
        MelteviaSDK.openCustomerService(activity, param, recorder(OpenCustomerServiceCallback.class, calls));
        // Type "chat" answers type 0, code 0 and an empty URL, while opening the chat page as the
        // help button did.
        assertEquals("openCustomerServiceBack(0, 0, )", calls.get(1));
    }

    @Test
    public void ratingOpensTheStoreVerifyAndLogoutAnswer() {
        MainActivity activity = TestSupport.launchInited();
        MelteviaSDK.openEvaluationSystem(activity, "", recorder(OpenEvaluationSystemCallback.class, calls));
        // With no app handling market links, nothing starts and no answer is recorded.
        assertNull("no store app: nothing opens", shadowOf(activity).getNextStartedActivity());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        MelteviaSDK.openEvaluationSystem(activity, "", recorder(OpenEvaluationSystemCallback.class, calls));
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=com.evvenix.test"), shadowOf(activity).getNextStartedActivity().getData());

        MelteviaSDK.openVerify(activity, "", recorder(VerifyCallback.class, calls));
        MelteviaSDK.logout(activity, recorder(GameLogoutCallBack.class, calls));
        // Neither rating call added anything; verify answers age 18 with isAdult 0, then logout
        // answers.
        assertEquals("[finish(200, {\"age\":18,\"verified\":200,\"isAdult\":0}), logoutSuccessCallback()]", calls.toString());
    }

    @Test
    public void backKeyTellsTheGameAndShowsThePlatformsExitDialog() {
        MainActivity activity = TestSupport.launchInited();
        MelteviaSDK.backPressed(recorder(BackPressedCallBack.class, calls));
        // The game is told 1 first, and the platform's own exit dialog opens as well.
        assertEquals("[backPressedCallback(1)]", calls.toString());
        AlertDialog exit = TestSupport.latestDialog();
        // The expected text is looked up by resource name, so the check follows whatever the SDK's
        // string resource holds.
        assertEquals(activity.getString(activity.getResources().getIdentifier("txt_exit_tip", "string",
                activity.getPackageName())), String.valueOf(shadowOf(exit).getMessage()));
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
    }

    @Test
    public void permissionsAreAskedCheckedAndSettingsReopenTheCheck() {
        MainActivity activity = TestSupport.launchInited();
        String[] camera = {"android.permission.CAMERA"};
        MelteviaSDK.requestPermission(activity, 7, camera, recorder(AskPermissionCallBack.class, calls));
        assertEquals(camera[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Denying the request is the first result; checkPermission then reports the still denied
        // state.
        activity.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_DENIED});
        MelteviaSDK.checkPermission(activity, 7, camera, recorder(CheckPermissionCallBack.class, calls));

        MelteviaSDK.openPermissionsSetting(activity, 7, camera);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Granted before the return from settings, so the check re-run on that return already sees
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        activity.onRequestPermissionsResult(code, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        // Compared whole: the denial, the check, the return from settings and the granted request,
        // in that order.
        assertEquals("[result(2), result(1), result(0), result(0)]", calls.toString());
    }

    @Test
    public void applicationStartsRDataAndThePlatformAndDestroyReachesIt() {
        TestSupport.launchInited();
        assertTrue("RData started by the Application class", RData.getDataInstance().initStatus());
        assertTrue("the router the Application class starts", ShadowLog.getLogsForTag("EvveNix").isEmpty());
        LoadingActivity.getInstance().doShow();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // NetCheckManager is set up before onDestroy, so the later register call runs against a
        // destroyed platform.
        NetCheckManager.getInstance(RuntimeEnvironment.getApplication()).init("key", "secret");
        MelteviaSDK.onDestroy();
        // onDestroy must dismiss the loading dialog shown above.
        assertFalse("the loading layer does not outlive the Activity", loading.isShowing());
        NetCheckManager.getInstance(RuntimeEnvironment.getApplication()).register(); // inits again with its key
        // After destroy, register sets itself up again with its stored key, and UmqaClient then
        // accepts a listener.
        assertTrue(UmqaClient.register(recorder(OnSdkListener.class, calls), new UCConfig(UCConfig.LogLevel.RELEASE, true)));
    }

    @Test
    public void gameUserIdLogWithNoStoredLogin() {
        MainActivity activity = TestSupport.launchInited();
        CheckUtil check = CheckUtil.getInstance(activity);
        // With no stored login, there is no game user id.
        assertNull(check.checkGameUserId());
        // The upload still posts one request to the game-user log path even with null data.
        check.uploadData(null, 0);
        waitFor("the game-user log", () -> TestSupport.server().received("/extend-sdk/road7/extend/gameuserid/log").size() == 1);
        // Waits until no thread is running CheckUtil code, so the upload thread ends before reset
        // stops the server.
        waitFor("the upload thread's end", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread ->
                Arrays.stream(thread.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(CheckUtil.class.getName()))));
    }

    @Test
    public void refusedInitConfigFailsTheGamesInit() {
        ConfigBean unknownApp = new ConfigBean(RuntimeEnvironment.getApplication());
        // 9999 is an app id the server does not know, so init is refused.
        unknownApp.setAppId(9999);
        SDKFunctionHelper.getInstance().setConfigBean(unknownApp);
        TestSupport.launch();
        waitFor("initFail in the game", () -> "初始化失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one init request: a refusal is not retried.
        assertEquals(1, TestSupport.server().received("/config-sdk/road7/config/init").size());
    }

    @Test
    public void tipsDialogAndCountdownButton() {
        MainActivity activity = TestSupport.launchInited();
        TipsActivity tips = new TipsActivity.Builder(activity).setTitle("Title").setDescription("Text")
                .setLeftButton("OK", recorder(com.renlara.interfaces.DialogInterface.class, calls)).create();
        tips.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Title", text(shown, activity, "txt_title"));
        // Only a left button was set, so the cancel button is hidden.
        assertEquals(View.GONE, shown.findViewById(id(activity, "cg_btn_cancel")).getVisibility());
        tap(shown.findViewById(id(activity, "cg_btn_confirm")));
        // One confirm tap calls the listener once and closes the dialog.
        assertEquals("[onClick()]", calls.toString());
        assertFalse(shown.isShowing());

        calls.clear();
        View button = activity.findViewById(id(activity, "help"));
        MelteviaTimer.cutDownTimer(activity, button, recorder(TimerCut.class, calls));
        // The countdown makes the button unclickable while it runs.
        assertFalse(button.isClickable());
        waitFor("two ticks", () -> calls.size() >= 2);
        // Ticks count down by one from 30, and the first two arrive in that order.
        assertEquals("[onCut(30), onCut(29)]", calls.subList(0, 2).toString());
    }
}
