/*
 * Mirrors download progress into the helper's percentage text and bar, and at exactly 100
 * dismisses the progress dialog and asks the helper's ApkDownloader to install.
 */
package com.meltevia.integrate.helper;

import com.meltevia.integrate.callback.DownloadCallBack;

final class DownloadProgressListener implements DownloadCallBack {

    final ExitDialogHelper helper;

    DownloadProgressListener(ExitDialogHelper exitDialogHelper) {
        helper = exitDialogHelper;
    }

    @Override
    public void onProgress(int progress, double speedKb) {
        helper.progressText.setText(progress + "%");
        helper.progressBar.setProgress(progress);

        if (progress == 100) {
            helper.progressDialog.dismiss();
            helper.apkDownloader.install();
        }
    }


}
