/*
 * Receives the order check started by PayWebDialog.queryPayResult and passes the outcome to
 * CallBackHelper. A nonzero failure code becomes a pay failure, and a response with a pay result
 * becomes a pay success.
 */
package com.renlara.pay.ui;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;

class PayResultCallback implements ParseResultCallBack {
   final PayWebDialog dialog;

   PayResultCallback(PayWebDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void fail(int code, String msg) {
      if(code != 0) {
         CallBackHelper.payFail(msg);
      }

   }

   @Override
   public void success(Response response) {
      if(response.getPayResultBean() != null) {
         CallBackHelper.paySuccess(response.getPayResultBean());
      }

   }
}
