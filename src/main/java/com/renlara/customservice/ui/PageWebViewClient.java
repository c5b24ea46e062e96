/*
 * Keeps all navigation inside the customer-service WebView and pushes role data into pages that
 * come from the configured cs_url origin.
 */
package com.renlara.customservice.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlara.SDKFunctionHelper;

class PageWebViewClient extends WebViewClient{
  final WebViewActivity activity;

  PageWebViewClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (isCustomServiceOrigin(url)) {
      activity.callJs();
    }
  }

  /**
   * Same origin means equal scheme and host, ignoring case, and the same port. Uri.getPort gives
   * -1 when no port is written, so a URL without a port and one spelling out 443 count as
   * different.
   */
  private static boolean isCustomServiceOrigin(String url) {
    if (url == null || SDKFunctionHelper.getInstance().getLoginConfig() == null) {
      return false;
    }
    String csUrl = SDKFunctionHelper.getInstance().getLoginConfig().getCs_url();
    if (TextUtils.isEmpty(csUrl)) {
      return false;
    }
    Uri base = Uri.parse(csUrl);
    Uri page = Uri.parse(url);
    return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
            && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
            && base.getPort() == page.getPort();
  }


  /**
   * Returning true after loading the URL itself means links never leave this WebView for an
   * external browser.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    //在当前 webView 中加载
    view.loadUrl(url);
    return true;
  }
}
