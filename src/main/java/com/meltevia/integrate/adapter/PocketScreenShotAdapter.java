/*
 * Empty hooks a subclass overrides to start or stop screenshot listening and to save an image to
 * the album.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

/**
 * 系统相关
 */
public class PocketScreenShotAdapter {
    public void startScreenShotListen(Activity activity) {
    }

    public void stopScreenShotListen(Activity activity) {
    }

    public void saveGamePhotoToAlbum(Activity activity, String imagePath) {
    }
}
