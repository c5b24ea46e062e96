/*
 * Walks the Pocket channel's login and personal-centre screens: binding an email, resetting and
 * changing a password, listing an order, binding Facebook and switching account. Views are reached
 * by resource name through helpers inherited from PocketScreens. Server answers arrive from worker
 * threads, so TestSupport.waitFor polls on toasts, alerts or recorded requests instead of
 * asserting at once. A single calls list records every callback kind in order.
 */
package com.evvenix.test.pocket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenix.test.TestSupport;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.operator.GetValidateCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.AccountCalls;
import standin.PayCalls;

/** The Pocket channel's user centre and the account switch. */
@RunWith(RobolectricTestRunner.class)
public class PocketUserCentreTest extends PocketScreens {
    /**
     * Holds the OpenPersonalCenterCallback, SDKSwitchCallBack and ParseResultCallBack calls in one
     * ordered list.
     */
    private final List<String> calls = new ArrayList<>();

    private void guest() throws ReflectiveOperationException {
        MelteviaSDK.showLogin(activity, 11, game);
        progress();
        loggedIn(1);
    }

    private void openCentre() {
        // Idles for 600 before opening the centre, as the other screen changes in these tests also
        // do.
        idleFor(600);
        MelteviaSDK.openPersonalCenter(activity, "", TestSupport.recorder(OpenPersonalCenterCallback.class, calls));
    }

    // the alert shown last while it shows (the server's answer comes back from a worker thread)
    private static AlertDialog shownAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert != null && alert.isShowing() ? alert : null;
    }

    private void waitToast(String text) {
        TestSupport.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindAnEmailWithItsCodeThenForgetPasswordMailsIt() throws Exception {
        register("bob001", "secret1");
        loggedIn(1);
        openCentre();
        assertEquals("bob001", ((TextView) view("txt_user_name")).getText().toString());
        click("btn_bind_email");
        fill("edit_email", "bob@example.com");
        click("btn_get_code");
        TestSupport.waitFor("the code sent", () -> shownAlert() != null);
        shownAlert().dismiss();
        // The code is read from the last mail AccountCalls kept for that address.
        fill("edit_email_code", AccountCalls.lastMail("bob@example.com"));
        click("btn_email_confirm");
        waitToast("Bound successfully");
        click("layout_close");
        // Closing after only binding an email is reported with code 1, "account no change".
        assertEquals("[openPersonalCenterBack(1, account no change)]", calls.toString());

        idleFor(600);
        MelteviaSDK.showLogin(activity, 0, game);
        clickItem("listView_loginType", 0);
        click("txt_forget_pwd");
        fill("edit_account", "bob001");
        click("btn_confirm");
        TestSupport.waitFor("the reset sent", () -> shownAlert() != null);
        // lastMail now returns the reset mail, which replaced the earlier code.
        assertEquals("Password reset for bob001", AccountCalls.lastMail("bob@example.com"));
        AlertDialog sent = shownAlert();
        assertEquals("Sent", shadowOf(sent).getTitle().toString());
        // The alert masks the address, so "bob" shows as "bo***".
        assertTrue(shadowOf(sent).getMessage().toString().contains("bo***@example.com"));
    }

    @Test
    public void aCodeSentAnswerWithoutAnErrorTextIsASuccess() {
        GetValidateCode send = new GetValidateCode("bob@example.com", GetValidateCode.Type.EMAIL, null);
        send.setCallBack(TestSupport.recorder(ParseResultCallBack.class, calls));
        // The answer holds only a code, with no error text. It may be delivered off this thread,
        // so the test waits before checking it.
        send.parseResponse("{\"code\":200}");
        TestSupport.waitFor("the answer", () -> !calls.isEmpty());
        assertTrue(calls.toString(), calls.get(0).startsWith("success("));
    }

    @Test
    public void changedPasswordLogsInAndOrderHistoryListsTheOrder() throws Exception {
        register("carol01", "secret1");
        loggedIn(1);
        // Offers only the Google payment, so clicking the goods row creates the order that the
        // history lists later.
        PayCalls.payments = "[" + PayCalls.GOOGLE + "]";
        TestSupport.click(activity, "pay_btn");
        TestSupport.waitFor("the goods list", () -> find("txt_goods_name") != null);
        idleFor(600);
        ((View) view("txt_goods_name").getParent()).performClick();
        TestSupport.waitFor("the order", () -> !server.received("/pay-sdk/road7/pay/order/create").isEmpty());

        openCentre();
        click("btn_change_pwd");
        fill("edit_old_pwd", "secret1");
        fill("edit_pwd", "secret2");
        fill("edit_confirm_pwd", "secret2");
        click("btn_confirm");
        waitToast("Password changed");
        click("layout_back");
        click("btn_order_history");
        ListView orders = (ListView) view("lv_order");
        TestSupport.waitFor("the order list", () -> orders.getAdapter().getCount() == 1);
        // The row ends with the amount, the currency and the order id, separated by two spaces.
        assertTrue(orders.getAdapter().getItem(0).toString().endsWith("0.99 USD  PT100001"));
        click("layout_close");

        logIn("carol01", "secret2");
        // The second login, with the changed password, is expected to keep the same user id.
        assertEquals("100001", loggedIn(2).getUserId());
    }

    @Test
    public void bindFacebookReportsAChangeAndSwitchTellsTheGame() throws Exception {
        // The switch listener shares calls with the centre's recorder, so doSwitch lands in the
        // same ordered list.
        MelteviaSDK.switchListener(activity, TestSupport.recorder(SDKSwitchCallBack.class, calls));
        guest();
        openCentre();
        click("btn_bind_account");
        ListView binds = (ListView) view("lv_bind");
        TestSupport.waitFor("the bind list", () -> !server.received("/" + ApiUrls.THIRDPARTY_GET_PATH).isEmpty());
        // Robolectric does not lay out this list on its own, and getChildAt(0) has no row until
        // measure and layout run.
        binds.measure(0, 0);
        binds.layout(0, 0, 1000, 2000);
        idleFor(600);
        assertEquals("Facebook, Google, the own account", 0, ((BindMsgBean) binds.getAdapter().getItem(2)).getAccountType());
        // The button id is resolved by name at run time, inside the first row only.
        binds.getChildAt(0).findViewById(activity.getResources().getIdentifier("btn_bind_status", "id", activity.getPackageName())).performClick();
        TestSupport.waitFor("the bind", () -> ((BindMsgBean) binds.getAdapter().getItem(0)).getBind() == 1);
        click("layout_close");
        // Binding Facebook is reported as code 0, with a trailing space in the text.
        assertEquals("[openPersonalCenterBack(0, account has changed )]", calls.toString());

        openCentre();
        click("btn_switch");
        // The switch is expected as the third recorded call.
        assertEquals("doSwitch(true)", calls.get(2));
        // After the switch, no SDK screen is left open.
        assertNull(screen());
        MelteviaSDK.showLogin(activity, 13, game);
        progress();
        assertEquals("the guest's account", "100001", loggedIn(2).getUserId());
    }
}
