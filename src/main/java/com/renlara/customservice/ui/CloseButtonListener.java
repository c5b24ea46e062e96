/*
 * Closes the customer-service page at once, whatever the WebView history holds, by finishing
 * WebViewActivity.
 */
package com.renlara.customservice.ui;

import android.view.View;

class CloseButtonListener implements View.OnClickListener{
  final WebViewActivity activity;
  CloseButtonListener(WebViewActivity webViewActivity){
    this.activity = webViewActivity;
  }
  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
