/*
 * Runs once the SMS permission request finishes. It opens the stored sms: URL with an ACTION_VIEW
 * intent from the dialog's context, then reloads the WebView. These steps run the same whatever
 * the success flag is.
 */
package com.renlara.pay.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.renlara.sdk.utils.interfaces.AskPermissionCallBack;

class SmsPermissionCallback implements AskPermissionCallBack {
   final PayWebViewClient outerClient;
   final String url;
   final WebView webView;

   SmsPermissionCallback(PayWebViewClient outerClient, String url, WebView webView) {
      this.outerClient = outerClient;
      this.url = url;
      this.webView = webView;
   }

   @Override
   public void result(boolean success) {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
      this.outerClient.dialog.getContext().startActivity(intent);
      this.webView.reload();
   }
}
