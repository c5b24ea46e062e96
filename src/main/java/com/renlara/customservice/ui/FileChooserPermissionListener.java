/*
 * Runs once the storage permissions are answered. On a grant it starts the page's file picker with
 * multi-select allowed under request code 100, which WebViewActivity.onActivityResult routes to
 * handleFileResult.
 */
package com.renlara.customservice.ui;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;

import com.renlara.sdk.utils.interfaces.AskPermissionCallBack;

class FileChooserPermissionListener implements AskPermissionCallBack {
  final FileChooserRequestHandler requestHandler;
  final WebChromeClient.FileChooserParams fileParams;
  FileChooserPermissionListener(
          FileChooserRequestHandler requestHandler,
          WebChromeClient.FileChooserParams fileChooserParams
          ){
    this.requestHandler = requestHandler;
    this.fileParams = fileChooserParams;
  }
  @Override
  public void result(boolean result) {
    // On a denial, or below API 21, nothing is started, and the stored fileCallbackArray is
    // answered with null so the page can ask again.
    if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Intent intent = fileParams.createIntent();
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      requestHandler.activity.startActivityForResult(intent, 100);
    } else if (requestHandler.activity.fileCallbackArray != null) {
      requestHandler.activity.fileCallbackArray.onReceiveValue(null);
      requestHandler.activity.fileCallbackArray = null;
    }

  }
}
