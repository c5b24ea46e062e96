/*
 * On-screen back button: steps back in the WebView history when it can, otherwise finishes
 * WebViewActivity, matching the back-key handling.
 */
package com.renlara.customservice.ui;

import android.view.View;

class BackButtonListener implements View.OnClickListener{

  final WebViewActivity activity;
  BackButtonListener(WebViewActivity webViewActivity){
    this.activity = webViewActivity;
  }
  @Override
  public void onClick(View view) {
    if (activity.webView.canGoBack()) {
      activity.webView.goBack();
    } else
      activity.finish();
  }
}
