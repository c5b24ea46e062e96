/*
 * Checks the Pocket channel's logins through MelteviaSDK: account register and password login, a
 * refused password, the stored user's password, guest login followed by auto login, and Facebook,
 * Google and VK sign-ins. Each test uses helpers, fields and the server inherited from
 * PocketScreens, and reads the LoginResult values and the forms the server received. The static
 * cancelled flags on LoginManager, GoogleSignIn and VK make the matching sign-ins cancel.
 */
package com.evvenix.test.pocket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.LoginResult;
import com.renlara.SDKFunctionHelper;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.CheckUtil;
import com.vk.api.sdk.VK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** Logging in through the Pocket channel's account screens and its Facebook, Google and VK sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class PocketAccountTest extends PocketScreens {

    // the game's showLogin with a direct login type; Google's sign-in page answers through the game's onActivityResult
    private void showLogin(int type) {
        idleFor(600);
        MelteviaSDK.showLogin(activity, type, game);
        // Type 17 launches Google's page for a result; the test reads it from the shadow and feeds
        // back RESULT_OK with an empty intent, standing in for the game's onActivityResult.
        if (type == 17) {
            Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        }
    }

    @Test
    public void registerThenLogInAndAWrongPasswordIsRefused() throws Exception {
        register("alice01", "secret1");
        LoginResult result = loggedIn(1);
        assertEquals("100001", result.getUserId());
        assertEquals(19, result.getLoginWay());
        Map<String, String> sent = server.received("/user-abstract/abstract/user/login/v1").get(0);
        assertEquals("100001", sent.get("thirdUserId"));
        // Worked lengths: the platform token sent to the login form is 36 characters long, and the
        // token the server issues back is 32.
        assertEquals("the platform's token", 36, sent.get("thirdToken").length());
        assertEquals("the token the server issued", 32, result.getToken().length());
        // No line logged under the SDK's tag may contain a "token" key, so the register answer is
        // never written to the log.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(LogUtils.TAG)) {
            assertFalse("the register answer's token is not logged", log.msg.contains("\"token\""));
        }

        logIn("alice01", "wrong12");
        // The refusal appears only as a toast; the count of two logins at the end shows it never
        // reached the game.
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        fill("edit_account", "alice01");
        fill("edit_pwd", "secret1");
        click("btn_login");
        progress();
        assertEquals("100001", loggedIn(2).getUserId());
        assertEquals(2, logins.size());
    }

    @Test
    public void theStoredUserOfAPasswordLoginCarriesItsPassword() throws Exception {
        register("dave001", "secret1");
        loggedIn(1);
        CheckUtil.getInstance(activity).checkUserInfo(null); // the last login's user, read back into the session
        // the password in the form the login screen keeps it
        assertEquals(CryptogramUtil.encryptMD5("secret1"), SDKFunctionHelper.getInstance().getResponse().getUserInfo().getPassword());
    }

    @Test
    public void guestLoginThenAutoLoginLogsTheStoredGuestInAgain() throws Exception {
        showLogin(11);
        progress();
        assertEquals(11, loggedIn(1).getLoginWay());
        assertEquals("100001", MelteviaSDK.getLoginResult().getUserId());

        MelteviaSDK.autoLogin(activity, game);
        progress();
        assertEquals("100001", loggedIn(2).getUserId());
        // Across both logins the server saw one register and one login request, so auto login
        // reused the stored guest without another request to either path.
        assertEquals(1, server.received("/" + ApiUrls.REGISTER_PATH).size());
        assertEquals(1, server.received("/" + ApiUrls.LOGIN_PATH).size());
    }

    @Test
    public void facebookGoogleAndVkLoginsEachReachTheGame() throws Exception {
        int[] types = {13, 17, 25};
        for (int i = 0; i < types.length; i++) {
            showLogin(types[i]);
            progress();
            LoginResult result = loggedIn(i + 1);
            // The server hands out ids in order: 100001, 100002, 100003.
            assertEquals(String.valueOf(100001 + i), result.getUserId());
            // For i = 0 and 1 the way equals the type (13, 17); for VK at i = 2 it is 0.
            assertEquals(i < 2 ? types[i] : 0, result.getLoginWay()); // VK has no login way of its own
        }
        showLogin(13);
        progress();
        // A fourth login through Facebook returns the first id, not a new 100004.
        assertEquals("the same Facebook user", "100001", loggedIn(4).getUserId());
    }

    @Test
    public void aCancelledFacebookLoginTellsTheGameNothingAndCancelledGoogleOrVkFail() {
        LoginManager.cancelled = true;
        GoogleSignIn.cancelled = true;
        VK.cancelled = true;
        showLogin(13);
        showLogin(17);
        showLogin(25);
        // One long idle lets all three cancelled attempts finish before the list is checked.
        idleFor(6000);
        // Only two failures arrive: a cancelled Facebook login sends the game nothing, Google
        // reports 12501 and VK a generic error.
        assertEquals(Arrays.asList("loginFail(17, -1, 12501: sign in cancelled)", "loginFail(25, -1, vk login error)"), logins);
        // No account screen stays open after the cancellations.
        assertNull(screen());
    }
}
