/*
 * Intercepts every navigation in the payment WebView and routes it by URL. An sms: link asks for
 * SMS permission first. Known page names close the flow, show a success alert or parse the success
 * parameters. Any other URL is loaded in place, with the progress layout shown until the page
 * finishes.
 */
package com.renlara.pay.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlara.pay.flow.PayDialogManager;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.util.PermissionUtils;

class PayWebViewClient extends WebViewClient {
   final PayWebDialog dialog;

   PayWebViewClient(PayWebDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Hides the progress layout that is shown before each in-place load.
      this.dialog.progressLayout.setVisibility(View.GONE);
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      LogUtils.e("payCardWebFragment url = " + url);
      if(url.startsWith("sms:")) {
         PermissionUtils.getInstance().requestPermission(this.dialog.getContext(), "android.permission.SEND_SMS", new SmsPermissionCallback(this, url, view));
      } else {
         String[] arr = url.split("/");
         String lastSegment = arr[arr.length - 1];
         if(lastSegment.equals("pocket_back.html")) {
            // The back and go-pay pages both query the result and then close both dialogs.
            this.dialog.queryPayResult();
            this.dialog.dismiss();
            PayDialogManager.getInstance(this.dialog.getContext()).getDialog().dismiss();
         } else if(lastSegment.equals("pocket_goPay.html")) {
            this.dialog.queryPayResult();
            this.dialog.dismiss();
            PayDialogManager.getInstance(this.dialog.getContext()).getDialog().dismiss();
         } else if(lastSegment.equals("pocket_bindAccount.html")) {
            String successText = this.dialog.getContext().getString(ResourceUtil.getStringId(this.dialog.getContext(), "txt_buy_success"));
            String successTipText = this.dialog.getContext().getString(ResourceUtil.getStringId(this.dialog.getContext(), "txt_buy_success_tip"));
            // Shows a purchase-success alert that dismisses this dialog when confirmed.
            this.dialog.showAlert(true, successText, successTipText);
         } else if(lastSegment.contains("paySuccess.html")) {
            this.dialog.handlePaySuccessUrl(url);
         } else {
            // The progress layout stays visible until onPageFinished hides it.
            this.dialog.progressLayout.setVisibility(View.VISIBLE);
            view.loadUrl(url);
         }
      }

      // Returning true keeps the WebView from loading the URL itself, so pages load only through
      // the explicit loadUrl call above.
      return true;
   }
}
