/*
 * A WebView chrome client that lets an outside listener serve a page's file inputs, falling back
 * to WebView's default handling when no listener is set.
 */
package com.renlara.customservice.util;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file-input request to the FileChooserListener, which answers filePathCallback.
 */
public class FileChooserChromeClient extends WebChromeClient {
    private FileChooserListener fileChooserListener;

    public interface FileChooserListener {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }

    public void setFileChooserListener(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (fileChooserListener == null) {
            // Returning false tells WebView the request was not taken, so the callback is not
            // held.
            return false;
        }
        fileChooserListener.onShowFileChooser(filePathCallback, fileChooserParams);
        // Returning true commits the listener to invoke filePathCallback, with null to cancel, or
        // later file inputs on the page stop responding.
        return true;
    }
}
