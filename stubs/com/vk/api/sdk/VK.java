package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiExecutionException;
import com.vk.api.sdk.internal.ApiCommand;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for the VK SDK's VK entry point. login plays VK's login screen: on the main thread it hands
 * its result to the activity's onActivityResult, from where the host passes it to onActivityResult
 * here: the account below (a test may set its id, names and e-mail), or a failure when a test sets
 * cancelled. execute runs a command against the stand-in API (VKApiManager) and answers on the main
 * thread.
 */
public class VK {
    public static int userId = 100001;
    public static String firstName = "Test";
    public static String lastName = "User";
    public static String email = "test.user@example.com";
    public static boolean cancelled;

    private static final int AUTH_CODE = 282;
    private static final VKApiManager manager = new VKApiManager();

    public static void initialize(Context context) {
    }

    public static void login(final Activity activity, Collection<VKScope> scopes) {
        final Intent data = cancelled ? null : new Intent()
                .putExtra("access_token", UUID.randomUUID().toString()).putExtra("user_id", userId).putExtra("email", email);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, AUTH_CODE, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != AUTH_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            callback.onLogin(new VKAccessToken(data.getStringExtra("access_token"),
                    data.getIntExtra("user_id", 0), data.getStringExtra("email")));
        } else {
            callback.onLoginFailed(1);
        }
        return true;
    }

    public static <T> void execute(ApiCommand<T> command, final VKApiCallback<? super T> callback) {
        Runnable answer;
        try {
            final T result = command.execute(manager);
            answer = () -> callback.success(result);
        } catch (Exception e) {
            final VKApiExecutionException error = e instanceof VKApiExecutionException
                    ? (VKApiExecutionException) e : new VKApiExecutionException(e.toString());
            answer = () -> callback.fail(error);
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
