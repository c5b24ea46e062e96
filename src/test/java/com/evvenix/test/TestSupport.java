package com.evvenix.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared steps of the tests: the stand-in server, waiting for answers from worker threads, the splash. */
public final class TestSupport {
    static {
        System.setProperty("rdata.collector.url", "http://127.0.0.1:" + StandInServer.PORT + "/");
    }

    public static StandInServer server() {
        return StandInServer.start();
    }

    /** Starts the test app as the device does: the installed app is signed, then MainActivity opens. */
    public static MainActivity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0a0b0c0d")};
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Starts the test app and plays the splash out, so the SDK is initialised and MainActivity got initSuccess. */
    public static MainActivity launchInited() {
        MainActivity activity = launch();
        waitFor("the splash after init", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startNextActivity(com.meltevia.integrate.SplashActivity.class);
        return activity;
    }

    /** Clicks one of MainActivity's buttons by its id name. */
    public static void click(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last (after letting the main looper run). */
    public static android.app.AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last. */
    public static void press(int which) {
        latestDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A callback of the given interface that writes each call, as "method(arg, ...)", into calls. */
    public static <T> T recorder(Class<T> type, java.util.List<String> calls) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(calls, args);
                    }
                    StringBuilder call = new StringBuilder(method.getName()).append('(');
                    for (int i = 0; args != null && i < args.length; i++) {
                        call.append(i > 0 ? ", " : "").append(args[i]);
                    }
                    synchronized (calls) {
                        calls.add(call.append(')').toString());
                    }
                    return null;
                }));
    }

    /** Runs the main looper until the condition holds (answers come back from worker threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Plays the host's part for the activity the SDK started last, and lets the animations run out. */
    public static Activity startNextActivity(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        return activity;
    }
}
