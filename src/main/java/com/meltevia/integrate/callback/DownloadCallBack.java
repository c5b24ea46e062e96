/*
 * Receives download progress as an int together with a speedKb value.
 */
package com.meltevia.integrate.callback;

/**
 * 下载进度回调
 */
public interface DownloadCallBack {
    void onProgress(int progress, double speedKb);
}
