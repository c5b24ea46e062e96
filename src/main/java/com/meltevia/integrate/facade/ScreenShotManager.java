package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketScreenShotAdapter;

public final class ScreenShotManager {
    private static ScreenShotManager instance;

    private PocketScreenShotAdapter adapter;

    private ScreenShotManager() {

    }

    public static ScreenShotManager getInstance() {
        if (instance == null) {
            instance = new ScreenShotManager();
        }
        return instance;
    }

    /*
     * init
     */
    public final void init() {
        adapter = (PocketScreenShotAdapter) PluginManager.getInstance().createPlugin(6);
    }

    /*
     * start screenShot listen
     *
     * @param activity  current activity
     */
    public final void startScreenShotListen(Activity activity) {
        if (null != adapter) {
            adapter.startScreenShotListen(activity);
        }
    }

    /*
     * stop screenShot listen
     *
     * @param activity  current activity
     */
    public final void stopScreenShotListen(Activity activity) {
        if (null != adapter) {
            adapter.stopScreenShotListen(activity);
        }
    }

    /*
     * save game photo to album
     *
     * @param context  current activity
     * @param filePath  save file path
     */
    public final void saveGamePhotoToAlbum(Activity context, String filePath) {
        if (null != adapter) {
            adapter.saveGamePhotoToAlbum(context, filePath);
        }
    }
}
