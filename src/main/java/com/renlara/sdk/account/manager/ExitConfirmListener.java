/*
 * Confirm handler for the exit dialog: it finishes the given activity and then ends the whole
 * process with exit status 0.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final PlatformManager manager;
    final Activity activity;

    ExitConfirmListener(PlatformManager platformManager, Activity activity) {
        manager = platformManager;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        System.exit(0);
    }
}
