/*
 * Drives the SDK's pay flows in Robolectric the way a game does, and checks what reaches the game
 * and the local server. Four of the five tests first log in as a guest. They then call
 * MelteviaSDK.pay or the order calls and tap through the dialogs the SDK shows. Every callback
 * passes through a recorder that appends one string per call to the shared calls list, so the
 * assertions compare that list's text. Server answers arrive on other threads, so until keeps
 * moving the main looper's clock until a condition holds, and tap moves it a second before each
 * click. resetSwitches restores the static PayCalls.payments and BillingService.paid, which some
 * tests change.
 */
package com.evvenix.test.pocket;

import static com.evvenix.test.TestSupport.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.evvenix.test.AppTest;
import com.evvenix.test.MainActivity;
import com.evvenix.test.TestSupport;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.FinishOrderParams;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.FinishOrderCallback;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.sdk.ParsePayParams;
import com.renlara.pay.cache.WebOrderCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import playstore.BillingService;
import standin.PayCalls;
import standin.StandInServer;

/** Paying through the Pocket channel as a game does: com.renlara.pay's screens for a guest, and the facade's order calls. */
@RunWith(RobolectricTestRunner.class)
public class PocketPayTest {
    /**
     * The exact string the recorder writes for a successful pay of order g-77; both the web path
     * and the Google Play path are expected to produce it.
     */
    private static final String PAID = "paySuccess({\"payWay\":2,\"orderId\":\"g-77\"})";
    /**
     * Read once when the class loads, so resetSwitches can restore the starting channel list after
     * a test cuts it down to none or one channel.
     */
    private static final String ALL_CHANNELS = PayCalls.payments;

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startApp() {
        server = TestSupport.server();
        activity = TestSupport.launchInited();
    }

    @After
    public void resetSwitches() {
        // Without this reset, a test that narrowed the channels or set paid to true would change
        // the tests that run after it.
        PayCalls.payments = ALL_CHANNELS;
        BillingService.paid = false;
    }

    @Test
    public void webChannelOfThePayWindowPaysOnItsPageOrSendsAnSmsAndAnswersTheGame() throws Exception {
        loginAsGuest();
        Dialog window = pay();
        // With the starting channel list the window shows three channels; openWebPay picks the web
        // one at position 1 and the card test picks position 2.
        assertEquals(3, ((ListView) window.findViewById(id("lv_pay_channel"))).getAdapter().getCount());
        WebView web = openWebPay(window);
        // The first order-create request the server received carries the game order id that the
        // facade passed on; its SO prefix shows the server made it.
        String order = server.received("/pay-sdk/road7/pay/order/create").get(0).get("gameOrderId");
        assertTrue(order, order.startsWith("SO")); // the facade's order, made by the server
        // Closing the web page unpaid makes the SDK ask the server about the order exactly once,
        // closes the pay window and sends nothing to the game.
        tap(dialogWith("pay_webview").findViewById(id("layout_close")));
        until("the unpaid order's check", () -> server.received("/extend-sdk/road7/pay/order/tid/get").size() == 1);
        assertFalse(window.isShowing());
        assertEquals("[]", calls.toString());

        // The transaction id is the last path segment of the loaded URL without ".html", so
        // ".../abc123.html" gives "abc123"; the order cache must hold it while the order is
        // unpaid.
        web = openWebPay(pay());
        String url = shadowOf(web).getLastLoadedUrl();
        String tid = url.substring(url.lastIndexOf('/') + 1, url.length() - ".html".length());
        assertTrue(WebOrderCache.getInstance(activity).getOrderIds().contains(tid));
        // the page's SMS link: the SMS screen opens once the player grants the permission the page asks for
        String sms = http(url, "").replaceAll("(?s).*href=\"(sms:[^\"]*)\".*", "$1");
        // The greedy (?s).* before href keeps only the last sms: link on the page; handing it to
        // the WebViewClient as a navigation makes the SDK ask for SEND_SMS.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, sms);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("[android.permission.SEND_SMS]", Arrays.toString(asked.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // The test both grants the permission on the shadow application and delivers
        // PERMISSION_GRANTED to the activity, so a later check of the permission agrees with the
        // result the SDK was given.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + sms, opened.getAction() + " " + opened.getDataString());

        // Posting the transactionId to the pay page acts as the payment; the link is cut out from
        // after the first href=" up to the first "> and loaded in the web view.
        String page = http(PayCalls.WEB_PAGES + "pay", "transactionId=" + tid);
        String link = page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        idle();
        // After the looper runs, exactly one paySuccess reaches the game and the paid id is
        // removed from the order cache.
        assertEquals("[" + PAID + "]", calls.toString());
        assertFalse(WebOrderCache.getInstance(activity).getOrderIds().contains(tid));
    }

    @Test
    public void oneGooglePlayChannelShowsItsGoodsAndEndsUnpaidUnlessPaidThenAVisitorGetsThePersonalCentre() throws Exception {
        loginAsGuest();
        // With an empty channel list, pay ends with a toast and no callback; the later check that
        // calls.get(0) is payFail depends on that.
        PayCalls.payments = "[]";
        MelteviaSDK.pay(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(GamePayCallBack.class, calls));
        until("no channel", () -> "Payment is not open.".equals(ShadowToast.getTextOfLatestToast()));

        // With Google Play as the only channel there is no channel window, and the goods list
        // opens directly; its third nested view group holds one view per product.
        PayCalls.payments = "[" + PayCalls.GOOGLE + "]";
        MelteviaSDK.pay(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(GamePayCallBack.class, calls));
        until("the goods list", () -> dialogWith("layout_back") != null);
        ViewGroup goods = (ViewGroup) ((ViewGroup) ((ViewGroup) dialogWith("layout_back")
                .findViewById(id("layout_fragment"))).getChildAt(0)).getChildAt(0);
        // BillingService.paid is false, so the purchase ends unpaid: the game gets payFail with
        // code -1, and a Purchase failed alert is shown and dismissed.
        tap(goods.getChildAt(0));
        until("the unpaid purchase", () -> calls.size() == 1);
        assertEquals("payFail(2, -1, The payment was not completed., g-77)", calls.get(0));
        assertEquals("Purchase failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);

        // Once paid is true the second product succeeds, but paySuccess reaches the game only
        // after the alert's positive button is pressed, which is why calls still has one entry
        // before the press.
        BillingService.paid = true;
        tap(goods.getChildAt(1));
        until("the tourist tip", () -> "Purchase complete".equals(String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals(1, calls.size());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PAID, calls.get(1));
        assertTrue(dialogWith("txt_user_name") != null);
    }

    @Test
    public void channel21PaysWithoutADialogAndTheNextPayOpensAFreshGoodsList() throws Exception {
        loginAsGuest();
        // A copy of the Google channel's JSON with only the channel field changed to 21.
        JSONObject channel = new JSONObject(PayCalls.GOOGLE).put("channel", "21");
        PayCalls.payments = "[" + channel + "]";
        MelteviaSDK.pay(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(GamePayCallBack.class, calls));
        until("the goods list", () -> dialogWith("layout_back") != null);
        tap(goods().getChildAt(0));
        until("the payment", () -> calls.size() == 1);
        assertTrue(calls.get(0), calls.get(0).startsWith("paySuccess("));
        // The success arrives with no dialog to press, and the goods list has already closed.
        assertEquals(null, dialogWith("layout_back"));

        // The channel is republished with its second product removed; the new list has one
        // product, which shows it was built from the new channel data.
        channel.getJSONArray("products").remove(1);
        PayCalls.payments = "[" + channel + "]";
        MelteviaSDK.pay(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(GamePayCallBack.class, calls));
        until("the goods list", () -> dialogWith("layout_back") != null);
        assertEquals(1, goods().getChildCount());
    }

    @Test
    public void payButtonsCardPayRefusesAnEmptyCardThenPays() throws Exception {
        loginAsGuest();
        TestSupport.click(activity, "pay_btn");
        until("the pay window", () -> dialogWith("lv_pay_channel") != null);
        Dialog window = dialogWith("lv_pay_channel");
        ((ListView) window.findViewById(id("lv_pay_channel"))).performItemClick(null, 2, 2);
        // Position 2 is the card form; paying with both fields empty gives a refusal toast and an
        // alert, which is then dismissed.
        tap(window.findViewById(id("btn_pay_card")));
        until("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("The card was refused."));
        press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) window.findViewById(id("edit_card_number"))).setText("PC-0001");
        ((EditText) window.findViewById(id("edit_card_password"))).setText("4321");
        tap(window.findViewById(id("btn_pay_card")));
        until("the tourist tip", () -> "Purchase complete".equals(String.valueOf(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Even the negative button on the Purchase complete alert leaves the success toast and
        // closes the pay window.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isShowing());
    }

    @Test
    public void makeOrderAndFinishOrderAnswerTheirOwnCallbacksWhenTheyFail() {
        // PayParams with nothing set fails before makeOrder returns, so the recorded answer can be
        // asserted at once without waiting.
        MelteviaSDK.makeOrder(activity, new PayParams(), recorder(MakeOrderCallBack.class, calls));
        assertEquals("[makeOrderFail(0, 111102, intergrate makeOrder fail--roleParams null)]", calls.toString());
        calls.clear();
        // With the server stopped, both network calls fail; each answers its own callback, in no
        // fixed order, so the checks use contains rather than positions.
        server.stop();
        MelteviaSDK.makeOrder(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(MakeOrderCallBack.class, calls));
        FinishOrderParams finish = new FinishOrderParams();
        finish.setGameOrderId("g-77");
        finish.setTransactionID("SO100001");
        MelteviaSDK.finishOrder(activity, finish, recorder(FinishOrderCallback.class, calls));
        until("both answers", () -> calls.size() == 2);
        assertTrue(calls.toString(), calls.contains("fail(1000)"));
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("makeOrderFail(2, 111102, ")));
    }

    private void loginAsGuest() {
        List<String> login = new ArrayList<>();
        // Login type 11 finishes with no tap, and its answer goes to a separate list so calls
        // keeps only the pay answers.
        MelteviaSDK.showLogin(activity, 11, recorder(GameLoginCallBack.class, login));
        until("the guest login", () -> !login.isEmpty());
        assertTrue(login.get(0), login.get(0).startsWith("loginSuccess("));
    }

    private Dialog pay() {
        MelteviaSDK.pay(activity, ParsePayParams.parse(AppTest.ORDER, AppTest.ROLE), recorder(GamePayCallBack.class, calls));
        until("the pay window", () -> dialogWith("lv_pay_channel") != null);
        return dialogWith("lv_pay_channel");
    }

    // the web channel, then its first product: the web pay dialog loads the order's page
    private WebView openWebPay(Dialog window) {
        ((ListView) window.findViewById(id("lv_pay_channel"))).performItemClick(null, 1, 1);
        // The first child of layout_inner's first child is the web channel's first product.
        tap(((ViewGroup) ((ViewGroup) window.findViewById(id("layout_inner"))).getChildAt(0)).getChildAt(0));
        // The dialog shows before its page loads, so the wait needs both the dialog and a loaded
        // URL.
        until("the web pay page", () -> dialogWith("pay_webview") != null
                && shadowOf((WebView) dialogWith("pay_webview").findViewById(id("pay_webview"))).getLastLoadedUrl() != null);
        return dialogWith("pay_webview").findViewById(id("pay_webview"));
    }

    // the products of the showing goods list
    private ViewGroup goods() {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) dialogWith("layout_back").findViewById(id("layout_fragment"))).getChildAt(0)).getChildAt(0);
    }

    private int id(String name) {
        // Looks the id name up at runtime in the app's resources; an unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    // the showing dialog, shown last, that holds the view
    private Dialog dialogWith(String viewId) {
        // Dismissed dialogs stay in the shown list, so the loop walks it from newest to oldest and
        // takes only a showing dialog; it returns null if none holds the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id(viewId)) != null) return shown.get(i);
        }
        return null;
    }

    // CommonUtil.isDoubleClick ignores a click within 500 ms of the last one
    private static void tap(View view) {
        // One second is more than the 500 ms guard, so every tap counts even when two taps come
        // straight after each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks that are already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // runs the main looper, its clock going on, until answers from the server came back
    private static void until(String what, BooleanSupplier done) {
        // The 20-second limit is real wall-clock time; each round moves the looper's clock 500 ms
        // and sleeps 20 ms so background threads can deliver answers.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static String http(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes this a POST, even with the empty form used for the SMS page; the whole
        // response body is read into one string.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes());
        }
    }
}
