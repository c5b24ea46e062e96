/*
 * Handles the result of the channel order request that PayWebDialog.requestOrder starts. On
 * success it reads the order id and payment URL from the shared SDK response's net params, caches
 * the order and swaps the dialog's failure layout for the web view loading that URL. On failure it
 * shows the failure layout instead.
 */
package com.renlara.pay.ui;

import android.view.View;
import android.webkit.CookieManager;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.pay.cache.WebOrderCache;
import com.renlara.pay.flow.PayFlow;
import com.renlara.sdk.utils.ResourceUtil;

class PayOrderCallback implements PayFlow.PayListener {
   final PayWebDialog dialog;

   PayOrderCallback(PayWebDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onSuccess() {
      String gameOrderId = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getGameOrderId();
      // Records the order in the web order cache before the payment page is loaded.
      WebOrderCache.getInstance(this.dialog.getContext()).saveOrder(gameOrderId);
      String paymentUrl = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getPaymentUrl();
      this.dialog.failLayout.setVisibility(View.GONE);
      this.dialog.webView.setVisibility(View.VISIBLE);
      this.dialog.webView.loadUrl(paymentUrl);
      CookieManager.getInstance().setAcceptCookie(true);
   }

   @Override
   public void onFail(int code, String msg) {
      // 显示本地失败页面；只有 201 时弹出提示并回调支付失败
      this.dialog.failLayout.setVisibility(View.VISIBLE);
      this.dialog.webView.setVisibility(View.GONE);
      if (code == 201) {
         String title = this.dialog.getContext().getString(ResourceUtil.getStringId(this.dialog.getContext(), "txt_buy_fail"));
         // The message key is built from the code, so code 201 looks up the string resource
         // "net_error_201".
         String message = this.dialog.getContext().getString(ResourceUtil.getStringId(this.dialog.getContext(), "net_error_" + code));
         // Passing true means confirming the alert also dismisses the web dialog, through
         // SingleButtonDismissCallback.
         this.dialog.showAlert(true, title, message);
         CallBackHelper.payFail(message);
      }
   }
}
