/*
 * Fills the PocketScreenShotAdapter slot by forwarding start, stop and save calls to the
 * SimulateSDK singleton, which toasts and reports fixed results through SDKHelper.
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketScreenShotAdapter;

/**
 * 截屏功能
 **/
public class SimulateScreenShot extends PocketScreenShotAdapter {

    /**
     * 监听截屏
     *
     * @param context
     */
    @Override
    public void startScreenShotListen(Activity context) {
        // Starting also reports a fixed path at once; no screenshot observer is registered.
        SimulateSDK.getInstance().startScreenShotListen(context);
    }

    /**
     * 停止监听截屏
     *
     * @param context
     */
    @Override
    public void stopScreenShotListen(Activity context) {
        SimulateSDK.getInstance().stopScreenShotListen(context);
    }

    /**
     * 保存图片
     *  @param activity
     * @param pathToFile
     */
    @Override
    public void saveGamePhotoToAlbum(Activity activity, String pathToFile) {
        SimulateSDK.getInstance().saveGamePhotoToAlbum(activity, pathToFile);
    }
}
