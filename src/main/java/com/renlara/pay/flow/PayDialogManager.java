/*
 * Remembers the open pay window (PayActivity or PayVerticalActivity), so that the web pay dialog
 * opened from it can close it too. The window registers itself when it is shown.
 */
package com.renlara.pay.flow;

import android.content.Context;

import com.renlara.framework.MelteviaActivity;

public class PayDialogManager {

    private static PayDialogManager instance;
    private MelteviaActivity dialog;

    public static PayDialogManager getInstance(Context context) {
        if (instance == null) {
            instance = new PayDialogManager();
        }
        return instance;
    }

    public MelteviaActivity getDialog() {
        return dialog;
    }

    public void setDialog(MelteviaActivity dialog) {
        this.dialog = dialog;
    }
}
