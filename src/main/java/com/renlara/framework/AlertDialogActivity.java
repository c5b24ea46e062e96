/*
 * Builds modal AlertDialogs rather than Activities: both createAndShow overloads share builder,
 * which sets the title, the message and the confirm button, and the two-button form adds a cancel
 * button. A DoubleBtnCallBack is passed where a SingleBtnCallBack is expected, so it must extend
 * that interface.
 */
package com.renlara.framework;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.DoubleBtnCallBack;
import com.renlara.interfaces.SingleBtnCallBack;

/**
 * 提示框: a message with one or two buttons over the game's Activity (SDKFunctionHelper.getContext);
 * a button runs its callback and closes the box. Call on the UI thread.
 */
public class AlertDialogActivity {

    public static void createAndShow(String title, String message, String cancelText, String confirmText,
                                     final DoubleBtnCallBack callBack) {
        // Chaining onto builder keeps the title, the message, the confirm button and the
        // non-cancelable setting identical in both overloads.
        builder(title, message, confirmText, callBack)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                }).show();
    }

    public static void createAndShow(String title, String message, String confirmText, SingleBtnCallBack callBack) {
        builder(title, message, confirmText, callBack).show();
    }

    private static AlertDialog.Builder builder(String title, String message, String confirmText,
                                               final SingleBtnCallBack callBack) {
        // Uses whichever Activity SDKFunctionHelper last stored through initHelper or
        // onBackPressed, so one must be stored first. Because the dialog is not cancelable, back
        // presses and outside taps do nothing, and only a button closes it.
        return new AlertDialog.Builder(SDKFunctionHelper.getInstance().getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.confirm();
                    }
                });
    }
}
