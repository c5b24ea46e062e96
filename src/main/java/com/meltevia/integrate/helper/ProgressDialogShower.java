/*
 * Builds and shows the full-screen, non-cancelable download progress dialog. It stores the dialog,
 * its bar and its percentage text in the ExitDialogHelper fields that DownloadProgressListener
 * later updates.
 */
package com.meltevia.integrate.helper;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltevia.integrate.util.ResourceLookup;

final class ProgressDialogShower implements Runnable {

    final ExitDialogHelper helper;

    ProgressDialogShower(ExitDialogHelper exitDialogHelper) {
        helper = exitDialogHelper;
    }

    @Override
    public void run() {
        // Must run on the UI thread because it creates and shows a Dialog, so ExitDialogHelper
        // posts it with runOnUiThread. Each run replaces any earlier dialog reference.
        helper.progressDialog = new Dialog(helper.activity, ResourceLookup.getStyleId(helper.activity,  "Dialog_Fullscreen"));
        View view = LayoutInflater.from(helper.activity).inflate(ResourceLookup.getLayoutId(helper.activity, "softupdate_progress"), null);
        helper.progressDialog.setContentView(view);

        helper.progressBar = (ProgressBar) view.findViewById(ResourceLookup.getViewId(helper.activity, "update_progress"));
        helper.progressText = (TextView) view.findViewById(ResourceLookup.getViewId(helper.activity, "txt_progress"));
        helper.progressDialog.setTitle(helper.activity.getString(ResourceLookup.getStringId(helper.activity, "update_doing")));
        // The text starts at 0% until the first progress callback.
        helper.progressText.setText("0%");

        helper.progressDialog.setCancelable(false);
        helper.progressDialog.show();
    }
}
