/*
 * Links a page's file-chooser request to the permission prompt. It stores the page's callback on
 * WebViewActivity, then asks PermissionUtils for storage read and write permissions and hands the
 * answer to FileChooserPermissionListener.
 */
package com.renlara.customservice.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.renlara.customservice.util.FileChooserChromeClient;
import com.renlara.util.PermissionUtils;

class FileChooserRequestHandler implements FileChooserChromeClient.FileChooserListener{
  final WebViewActivity activity;
  FileChooserRequestHandler( WebViewActivity activity){
    this.activity = activity;
  }
  @Override
  public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    // Only one request can be pending, so an older callback is answered with null first and the
    // page is not left waiting.
    if (activity.fileCallbackArray != null) {
      activity.fileCallbackArray.onReceiveValue(null);
    }

    activity.fileCallbackArray = filePathCallback;

    try {
      PermissionUtils.getInstance().requestPermission(activity, new String[]{
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.READ_EXTERNAL_STORAGE
              }
              , new FileChooserPermissionListener(this, fileChooserParams));

    } catch (ActivityNotFoundException e) {

      // If launching fails, the stored callback is dropped so onActivityResult will not answer it.
      activity.fileCallbackArray = null;

    }
  }
}
