/*
 * Discards the value evaluateJavascript returns from callJs, so the page's result is never read.
 */
package com.renlara.customservice.ui;

import android.webkit.ValueCallback;

class IgnoreValueCallback implements ValueCallback<String> {
  final WebViewActivity activity;
  IgnoreValueCallback(WebViewActivity activity){
    this.activity = activity;
  }
  @Override
  public void onReceiveValue(String s) {
  }
}
