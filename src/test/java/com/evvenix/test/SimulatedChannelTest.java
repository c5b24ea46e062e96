package com.evvenix.test;

import static com.evvenix.test.TestSupport.latestDialog;
import static com.evvenix.test.TestSupport.press;
import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.FinishOrderParams;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.callback.FinishOrderCallback;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.sdk.ParsePayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;


/** The facade's jobs through the simulated channel (the app built without assets/plugin_config.xml). */
@RunWith(RobolectricTestRunner.class)
public class SimulatedChannelTest extends AppTest {


    /**
     * Opens the simulated login dialog through MainActivity's button and fills its three
     * EditTexts, which have ids 1, 2 and 3 for account, password and age. It then confirms the
     * dialog.
     */
    private void login(String account, String password, String age) {
        TestSupport.click(activity, "login_view_btn");
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(1)).setText(account);
        ((EditText) dialog.findViewById(2)).setText(password);
        ((EditText) dialog.findViewById(3)).setText(age);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void showLoginIsVerifiedByTheServerAndAutoLoginUsesTheStoredAccount() {
        // The switch listener is registered first, so a successful dialog login is reported to it
        // as doSwitch(false).
        MelteviaSDK.switchListener(activity, recorder(SDKSwitchCallBack.class, calls));
        login("player1", "secret", "20");
        // The login passes through the server on a worker thread, so the test polls the latest
        // toast text until it has the expected prefix.
        waitFor("login answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("切换账号成功！"));
        // The first recorded login request: the typed account and password travel as thirdUserId
        // and thirdToken.
        Map<String, String> sent = server.received("/user-abstract/abstract/user/login/v1").get(0);
        assertEquals("player1", sent.get("thirdUserId"));
        assertEquals("secret", sent.get("thirdToken"));
        String token = MelteviaSDK.getLoginResult().getToken();
        // The token handed back to the game is 32 characters long and is not the password that was
        // typed.
        assertTrue(token.length() == 32 && !token.equals("secret"));
        // The age typed into the third field, 20, arrives inside the exInfo JSON.
        assertEquals("{\"isAdult\":0,\"age\":20,\"verified\":200}", sent.get("exInfo"));
        assertEquals("[doSwitch(false)]", calls.toString());

        // login_btn logs in again with the stored account, which makes a second login request to
        // the server.
        TestSupport.click(activity, "login_btn");
        waitFor("auto login", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录成功！"));
        assertEquals(2, server.received("/user-abstract/abstract/user/login/v1").size());
    }

    @Test
    public void loginFailures() {
        // Clearing this preferences file removes any stored account, so the autoLogin below fails
        // at once with loginFail(0, -1, ...).
        activity.getSharedPreferences("r7_simulate_data", Context.MODE_PRIVATE).edit().clear().commit();
        MelteviaSDK.autoLogin(activity, recorder(GameLoginCallBack.class, calls));
        waitFor("no stored account", () -> calls.size() == 1);
        assertTrue(calls.get(0), calls.get(0).startsWith("loginFail(0, -1, "));

        MelteviaSDK.showLogin(activity, 13, recorder(GameLoginCallBack.class, calls));
        // Cancelling the dialog answers synchronously, which is why no waitFor is needed before
        // the assertion.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("loginFail(0, -1, userCancel)", calls.get(1));

        // Only the account field is filled, leaving password and age empty; the server refuses
        // this login and the answer carries code 111101.
        MelteviaSDK.showLogin(activity, 0, recorder(GameLoginCallBack.class, calls));
        ((EditText) latestDialog().findViewById(1)).setText("player2");
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("server refusal", () -> calls.size() == 3);
        assertTrue(calls.get(2), calls.get(2).startsWith("loginFail(-1, 111101, "));
    }

    @Test
    public void payButtonTakesTheOrderFromTheServerAndConfirmPays() {
        // The pay button uses MainActivity's fixed order values, which the order request then
        // shows as gameOrderId 100020202 and roleId roleid001.
        TestSupport.click(activity, "pay_btn");
        waitFor("order dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Map<String, String> order = server.received("/order-abstract/abstract/order/add/v1").get(0);
        assertEquals("100020202", order.get("gameOrderId"));
        assertEquals("roleid001", order.get("roleId"));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor("pay answer", () -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payCancelAndMakeOrderAndFinishOrder() {
        MelteviaSDK.pay(activity, ParsePayParams.parse(ORDER, ROLE), recorder(GamePayCallBack.class, calls));
        waitFor("order dialog", () -> latestDialog() != null && latestDialog().isShowing());
        // One cancel produces two recorded calls: payCancel() and then payCancel with a JSON body
        // that holds payWay 2 and the game order id g-77.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("payCancel()", calls.get(0));
        assertEquals("payCancel({\"payWay\":2,\"orderId\":\"g-77\"})", calls.get(1));

        calls.clear();
        PayParams params = ParsePayParams.parse(ORDER, ROLE);
        // A name containing spaces, "&" and "=" must reach the server unchanged, which shows the
        // request encoding keeps the value in one piece.
        params.setProductName("60 gems & 5 coins=x");
        MelteviaSDK.makeOrder(activity, params, recorder(MakeOrderCallBack.class, calls));
        waitFor("order", () -> calls.size() == 1);
        assertTrue(calls.get(0), calls.get(0).startsWith("makeOrderSuccess("));
        assertEquals("60 gems & 5 coins=x", server.received("/order-abstract/abstract/order/add/v1").get(1).get("productName"));
        // makeOrder writes the server's order id, beginning with "SO", and the product id back
        // into the same PayParams object.
        assertTrue(params.getOrderId(), params.getOrderId().startsWith("SO"));
        assertEquals("gem60", params.getProductId());

        FinishOrderParams finish = new FinishOrderParams();
        finish.setGameOrderId("g-77");
        finish.setRoleId("r1");
        finish.setPurchaseToken(params.getOrderId());
        finish.setTransactionID(params.getOrderId());
        MelteviaSDK.finishOrder(activity, finish, recorder(FinishOrderCallback.class, calls));
        waitFor("finish", () -> calls.size() == 2);
        // Finishing the same order a second time gets fail(1002), after the first call got
        // finish().
        MelteviaSDK.finishOrder(activity, finish, recorder(FinishOrderCallback.class, calls));
        waitFor("finish again", () -> calls.size() == 3);
        assertEquals("[finish(), fail(1002)]", calls.subList(1, 3).toString());
    }

    @Test
    public void logoutAnswersTheGame() {
        MelteviaSDK.logout(activity, recorder(GameLogoutCallBack.class, calls));
        waitFor("logout", () -> calls.size() == 1);
        assertEquals("logoutSuccessCallback()", calls.get(0));
    }
}
