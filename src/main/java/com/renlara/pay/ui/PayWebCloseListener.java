/*
 * Click handler for the web dialog's close area: it asks for the order's payment result, then
 * dismisses this dialog and the dialog held by PayDialogManager.
 */
package com.renlara.pay.ui;

import android.view.View;

import com.renlara.pay.flow.PayDialogManager;

class PayWebCloseListener implements View.OnClickListener {
   final PayWebDialog dialog;

   PayWebCloseListener(PayWebDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.queryPayResult();
      this.dialog.dismiss();
      PayDialogManager.getInstance(this.dialog.context).getDialog().dismiss();
   }
}
