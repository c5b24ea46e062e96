package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketAdsAdapter;

public final class AdsVideoManager {

    private static AdsVideoManager instance;

    private PocketAdsAdapter adapter;

    private AdsVideoManager(){}

    /*
     * Gets video manager instance
     *
     * @return  video manager instance
     */
    public static AdsVideoManager getInstance(){
        if(instance == null){
            instance = new AdsVideoManager();
        }
        return instance;
    }

    /*
     * init
     */
    public final void init() {
        adapter = (PocketAdsAdapter) PluginManager.getInstance().createPlugin(8);
    }

    /*
     * Video:show video
     *
     * @param activity  current activity
     * @param placement placement name
     */
    public final void showVideo(Activity activity, String placement) {
        if (null != adapter) {
            adapter.showAdsVideo(activity, placement);
        }
    }

    /*
     * Video:init
     *
     * @param activity  current activity
     */
    public final void initVideo(Activity activity) {
        if (null != adapter) {
            adapter.initAdsVideoSDK(activity);
        }
    }

    /*
     * Video:destroy
     *
     * @param activity  current activity
     */
    public final void destroyVideo(Activity activity) {
        if (null != adapter) {
            adapter.onAdsVideoDestroy(activity);
        }
    }

}
