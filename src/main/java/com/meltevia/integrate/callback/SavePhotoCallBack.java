/*
 * Receives whether saving to the album succeeded, along with the saved file's path.
 */
package com.meltevia.integrate.callback;

/**
 * 保存图片到相册回调
 */
public interface SavePhotoCallBack {
    void savePhotoResult(boolean isSuc, String path);
}
