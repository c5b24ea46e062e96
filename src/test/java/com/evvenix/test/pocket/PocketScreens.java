package com.evvenix.test.pocket;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evvenix.test.MainActivity;
import com.evvenix.test.TestSupport;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.renlara.sdk.utils.CommonUtil;
import com.vk.api.sdk.VK;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.PayCalls;
import standin.StandInServer;

/**
 * The Pocket channel's tests' start (the app inited, a fresh stand-in server) and steps that drive the
 * platform's account screens (Dialog layers over the game's activity) as a player does.
 */
abstract class PocketScreens {
    private static final String PAYMENTS = PayCalls.payments;
    final List<String> logins = new ArrayList<>();
    final GameLoginCallBack game = TestSupport.recorder(GameLoginCallBack.class, logins);
    StandInServer server;
    MainActivity activity;

    // the platform's double-click guard forgets the clock of earlier tests (statics outlive a test)
    @Before
    public void start() throws ReflectiveOperationException {
        java.lang.reflect.Field last = CommonUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
        activity = TestSupport.launchInited();
        server = TestSupport.server();
    }

    @After
    public void stop() {
        server.stop();
        LoginManager.cancelled = false;
        GoogleSignIn.cancelled = false;
        VK.cancelled = false;
        PayCalls.payments = PAYMENTS;
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen on top: the last showing dialog that is not an alert. */
    static Dialog screen() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof AlertDialog)) return shown.get(i);
        }
        return null;
    }

    /** The view of the top screen with that id name, or null. */
    static View find(String id) {
        Dialog screen = screen();
        return screen == null ? null : screen.findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    static View view(String id) {
        View view = find(id);
        assertNotNull("no view " + id, view);
        return view;
    }

    static void fill(String id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Clicks a view of the top screen; the clock first passes the platform's double-click guard. */
    static void click(String id) {
        idleFor(600);
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickItem(String list, int position) {
        idleFor(600);
        ListView listView = (ListView) view(list);
        listView.measure(0, 0);
        listView.layout(0, 0, 1000, 2000);
        listView.performItemClick(listView.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the server's answer on the login progress screen, then plays its welcome out. */
    static void progress() throws ReflectiveOperationException {
        TestSupport.waitFor("the login progress screen", () -> find("layout_login_success") != null);
        Object progress = shadowOf(view("layout_switch")).getOnTouchListener();
        java.lang.reflect.Field sendCode = progress.getClass().getDeclaredField("sendCode");
        sendCode.setAccessible(true);
        TestSupport.waitFor("the login answer", () -> {
            try {
                return sendCode.getInt(progress) != -1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        idleFor(3000);
        idleFor(3000);
    }

    /** Registers an account on the chooser's register page; the login follows by itself. */
    void register(String account, String password) throws ReflectiveOperationException {
        MelteviaSDK.showLogin(activity, 0, game);
        clickItem("listView_loginType", 1);
        fill("edit_account", account);
        fill("edit_pwd", password);
        fill("edit_confirm_pwd", password);
        click("btn_register");
        progress();
    }

    /** Logs in on the chooser's login page. */
    void logIn(String account, String password) throws ReflectiveOperationException {
        idleFor(600);
        MelteviaSDK.showLogin(activity, 0, game);
        clickItem("listView_loginType", 0);
        fill("edit_account", account);
        fill("edit_pwd", password);
        click("btn_login");
        progress();
    }

    /** Waits for the game's n-th login answer, a success, and gives the result the facade keeps. */
    LoginResult loggedIn(int n) {
        TestSupport.waitFor("login " + n, () -> logins.size() >= n);
        assertTrue(logins.get(n - 1), logins.get(n - 1).startsWith("loginSuccess("));
        return MelteviaSDK.getLoginResult();
    }
}
