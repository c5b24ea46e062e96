/*
 * Calls MelteviaSDK.initSDK against the shared StandInServer and records each GameInitCallBack
 * call as a string through TestSupport.recorder, so one list follows successes and failures in
 * order. The first test changes the appId, the port and the server's answer in turn and checks
 * each failure. The update tests call setUpdate before launching, start the queued UpdateActivity,
 * and work its dialog through the first row of its list. The server is stopped after each test.
 */
package com.evvenix.test;

import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.helper.UpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Init with explicit server, app and package; the server's refusal; the server-driven update prompt. */
@RunWith(RobolectricTestRunner.class)
public class InitRulesTest {
    /**
     * Shared by all initSDK calls within a test, so the index read after each wait equals the
     * number of earlier answers: the success is at 0, the failures at 1, 2 and 3.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void stopServer() {
        TestSupport.server().stop();
    }

    @Test
    public void initWithExplicitServerAppAndPackage() {
        MainActivity activity = TestSupport.launchInited();
        // Names server URL, appId and packageId explicitly instead of relying on the app's own
        // configuration.
        MelteviaSDK.initSDK(activity, "http://127.0.0.1:18089/", "1001", "2001", recorder(GameInitCallBack.class, calls));
        // A success is recorded only after the splash the SDK starts has run, so the wait is for
        // that Activity to be queued.
        waitFor("the splash", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(SplashActivity.class);
        assertEquals("[initSuccess()]", calls.toString());

        // Same server and package, but appId 9999, which the server refuses with the fixed failure
        // code and message checked next.
        MelteviaSDK.initSDK(activity, "http://127.0.0.1:18089/", "9999", "2001", recorder(GameInitCallBack.class, calls));
        waitFor("refusal", () -> calls.size() == 2);
        assertEquals("initFail(111101, init fail)", calls.get(1));
        // Nothing listens on port 1, so the connection fails. Only the code prefix is checked,
        // because the rest of the message comes from the connection error.
        MelteviaSDK.initSDK(activity, "http://127.0.0.1:1/", "1001", "2001", recorder(GameInitCallBack.class, calls));
        waitFor("no server", () -> calls.size() == 3);
        assertTrue(calls.get(2), calls.get(2).startsWith("initFail(111101, "));
        // Makes the init path answer with an HTML body. That answer cannot be read and is expected
        // to give the same failure as a refusal.
        TestSupport.server().offerFile("/config-abstract/abstract/config/init", "<html>busy</html>".getBytes());
        MelteviaSDK.initSDK(activity, "http://127.0.0.1:18089/", "1001", "2001", recorder(GameInitCallBack.class, calls));
        waitFor("unreadable answer", () -> calls.size() == 4);
        assertEquals("initFail(111101, init fail)", calls.get(3));
    }

    @Test
    public void updateIsOfferedForAVersionNewerByNumber() {
        // Sets the installed versionName before launch, so the SDK compares "1.9" with the offered
        // "1.10". By number 10 > 9 and an update is due, although "1.10" sorts before "1.9" as
        // text.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        // Update type 3 is the one the next test shows with a cancel button; type 4, used further
        // down, hides it.
        TestSupport.server().setUpdate(3, "1.10", "http://127.0.0.1:18089/app.apk");
        MainActivity activity = TestSupport.launch();
        waitFor("update prompt", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        // Only reaching UpdateActivity is checked; the queued prompt is what shows the newer
        // version was recognised.
        TestSupport.startNextActivity(UpdateActivity.class);
    }

    /**
     * Finds the update dialog's list under the id login_way_list in the test package. The row is
     * built by calling the adapter with no convertView, so it is a fresh view.
     */
    private static View updateDialogRow() {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(
                ShadowDialog.getLatestDialog().getContext().getResources().getIdentifier("login_way_list", "id", "com.evvenix.test"));
        return list.getAdapter().getView(0, null, list);
    }

    private static View child(View row, String id) {
        return row.findViewById(row.getResources().getIdentifier(id, "id", "com.evvenix.test"));
    }

    /**
     * A down and an up at the same point and time count as a click. Idling the main looper then
     * runs the click work that View posts, before the method returns.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void optionalUpdateCanBeDeclinedAndInitGoesOn() {
        TestSupport.server().setUpdate(3, "9.9.9", "http://127.0.0.1:18089/app.apk");
        MainActivity activity = TestSupport.launch();
        waitFor("update prompt", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(UpdateActivity.class);
        View row = updateDialogRow();
        assertEquals(View.VISIBLE, child(row, "logout_back_cancel").getVisibility());
        // Declining the optional update lets init go on to the splash and its toast.
        tap(child(row, "logout_back_cancel"));
        TestSupport.startNextActivity(SplashActivity.class);
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forcedUpdateOffersNoCancelAndDownloadsTheApkForTheInstaller() throws Exception {
        java.util.Locale.setDefault(java.util.Locale.GERMANY); // a comma as decimal separator
        byte[] apk = new byte[5 * 1025]; // five blocks of 1025 bytes: a 1024-byte read stops one short of a block's end
        new java.util.Random(7).nextBytes(apk);
        // Serves the random bytes at the download path. The installer's content is compared byte
        // for byte below, so any lost or extra byte fails the test.
        TestSupport.server().offerFile("/download/app.apk", apk);
        TestSupport.server().setUpdate(4, "9.9.9", "http://127.0.0.1:18089/download/app.apk");
        MainActivity activity = TestSupport.launch();
        waitFor("update prompt", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(UpdateActivity.class);
        View row = updateDialogRow();
        // With type 4 the cancel view is GONE, so the confirm button tapped next is the only way
        // forward.
        assertEquals(View.GONE, child(row, "logout_back_cancel").getVisibility());
        tap(child(row, "logout_back_config"));
        waitFor("the installer", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the Intent off the queue, unlike the peek used in the wait.
        android.content.Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK reaches the installer as a content URI and is read back here through the
        // ContentResolver.
        assertEquals("content", install.getData().getScheme());
        assertTrue(java.util.Arrays.equals(apk, activity.getContentResolver().openInputStream(install.getData()).readAllBytes()));

        // An offer of 0.9.0 is expected to raise no prompt, so this init goes straight to the
        // splash and records initSuccess.
        TestSupport.server().setUpdate(4, "0.9.0", "http://127.0.0.1:18089/download/app.apk");
        MelteviaSDK.initSDK(activity, recorder(GameInitCallBack.class, calls));
        waitFor("the splash", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(SplashActivity.class);
        assertEquals("[initSuccess()]", calls.toString());
    }
}
