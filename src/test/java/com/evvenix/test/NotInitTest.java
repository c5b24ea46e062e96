/*
 * Checks what the facade answers when it is used before the SDK has been initialised. The test
 * builds a bare Robolectric Activity instead of launching MainActivity, so nothing runs initSDK.
 * Each facade call gets a recorder callback that writes into one shared list. The list is then
 * compared in full, so both the wording and the order of every answer matter.
 */
package com.evvenix.test;

import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.RegisterPushCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.callback.VerifyCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A game that calls the SDK before initSDK gets the documented not-init answers. */
@RunWith(RobolectricTestRunner.class)
public class NotInitTest {
    /**
     * One list shared by every recorder, so the final assertion sees all answers in the order they
     * arrived.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void callsBeforeInitGetTheirNotInitAnswers() {
        // A plain Activity rather than MainActivity, so the SDK stays uninitialised for every call
        // below.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        MelteviaSDK.autoLogin(game, recorder(GameLoginCallBack.class, calls));
        // The request code 13 comes back as the first argument of loginFail, while autoLogin's
        // answer carries -1 in that place.
        MelteviaSDK.showLogin(game, 13, recorder(GameLoginCallBack.class, calls));
        // Both login answers are awaited before the other calls are made, which keeps them at the
        // front of the list; the remaining answers must already be recorded when the assertion
        // runs, because no wait comes before it.
        waitFor("login answers", () -> calls.size() == 2);
        MelteviaSDK.openPersonalCenter(game, "u", recorder(OpenPersonalCenterCallback.class, calls));
        MelteviaSDK.openVerify(game, "u", recorder(VerifyCallback.class, calls));
        // The account types 2 and 4 reappear as the first argument of bindFail and unBindFail.
        MelteviaSDK.bindAccount(game, 2, recorder(BindAccCallBack.class, calls));
        MelteviaSDK.unBindAccount(game, 4, recorder(UnBindAccCallback.class, calls));
        MelteviaSDK.registerPush(game, "u", recorder(RegisterPushCallBack.class, calls));
        AchievementParams achievement = new AchievementParams();
        // With type "x", the expected achievement answer carries -1 as its first argument, whereas
        // the customer service type "1" below comes back as 1.
        achievement.setType("x");
        MelteviaSDK.openAchievementSystem(game, achievement, recorder(OpenAchievementSystemCallback.class, calls));
        MelteviaSDK.openEvaluationSystem(game, "u", recorder(OpenEvaluationSystemCallback.class, calls));
        CustomerServiceParam service = new CustomerServiceParam();
        service.setType("1");
        MelteviaSDK.openCustomerService(game, service, recorder(OpenCustomerServiceCallback.class, calls));
        // Logout adds no entry: the ten expected answers cover every call before it, and
        // registerPush's answer is the onFail entry.
        MelteviaSDK.logout(game, recorder(GameLogoutCallBack.class, calls));
        assertEquals(List.of("loginFail(-1, 111111, not init!!!)", "loginFail(13, 111111, not init!!!)",
                "openPersonalCenterBack(111100, not init or Login)", "finish(111100, not int or Login)",
                "bindFail(2, 111100, not int or Login)", "unBindFail(4, 111100, not int or Login)",
                "onFail(111100, not int or Login)", "openAchievementSystemBack(-1, 111100, not init or Login)",
                "openEvaluationSystemBack(111100, not init or Login)", "openCustomerServiceBack(1, 111100, not init or Login)"),
                calls);
    }
}
