/*
 * Keeps one full-screen, non-cancellable Dialog with a centred ProgressBar: doShow builds or
 * reuses it and shows it, and doDismiss hides it.
 */
package com.renlara.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.renlara.SDKFunctionHelper;

/**
 * 加载中: a spinner layer over the game's Activity (SDKFunctionHelper.getContext) while a request
 * with the loading layer runs. Both calls must run on the UI thread.
 */
public class LoadingActivity {
    private static LoadingActivity instance;
    private Dialog dialog;

    public static synchronized LoadingActivity getInstance() {
        if (instance == null) {
            instance = new LoadingActivity();
        }
        return instance;
    }

    public void doShow() {
        Activity activity = SDKFunctionHelper.getInstance().getContext();
        // When there is no game Activity, or it is finishing, nothing is shown, since a dialog
        // cannot attach to it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is rebuilt only when the game Activity has changed; otherwise the same dialog
        // is shown again.
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setOwnerActivity(activity);
            // Back cannot close it; only doDismiss does.
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        dialog.show();
    }

    public void doDismiss() {
        // With no dialog, or one already hidden, this call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
