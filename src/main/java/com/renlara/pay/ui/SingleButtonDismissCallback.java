/*
 * Confirm handler for the single-button alert: it dismisses the payment web dialog only when it
 * was created with dismissOnConfirm set to true.
 */
package com.renlara.pay.ui;

import com.renlara.interfaces.SingleBtnCallBack;

class SingleButtonDismissCallback implements SingleBtnCallBack {
   final PayWebDialog dialog;
   final boolean dismissOnConfirm;

   SingleButtonDismissCallback(PayWebDialog dialog, boolean dismissOnConfirm) {
      this.dialog = dialog;
      this.dismissOnConfirm = dismissOnConfirm;
   }

   @Override
   public void confirm() {
      if(this.dismissOnConfirm) {
         this.dialog.dismiss();
      }

   }
}
