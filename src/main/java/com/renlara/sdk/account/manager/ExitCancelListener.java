/*
 * Cancel handler for the exit dialog; pressing it closes the dialog without further action.
 */
package com.renlara.sdk.account.manager;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

    final PlatformManager manager;

    ExitCancelListener(PlatformManager platformManager) {
        manager = platformManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
