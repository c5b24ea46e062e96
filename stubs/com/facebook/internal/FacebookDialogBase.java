package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's dialog base (share, message and game-request dialogs). show keeps
 * the content in shown and plays the dialog: its result comes back through the activity's
 * onActivityResult to the callback registered on the CallbackManager, a success with a new post id,
 * or a cancel when a test sets cancel.
 */
public abstract class FacebookDialogBase<CONTENT, RESULT> {
    public static boolean cancel;
    public static final List<Object> shown = new ArrayList<>();

    private final Activity activity;
    private final int requestCode;

    protected FacebookDialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<RESULT> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(result(data));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    protected void show(CONTENT content) {
        shown.add(content);
        CallbackManagerImpl.deliver(activity, requestCode, cancel ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                cancel ? null : answer(content));
    }

    /** The data the dialog hands back on success. */
    protected Intent answer(CONTENT content) {
        return new Intent().putExtra("postId", String.valueOf(System.currentTimeMillis()));
    }

    protected abstract RESULT result(Intent data);
}
