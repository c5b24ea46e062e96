/*
 * Empty hooks that a subclass overrides to initialize, show by ad type ID, and release video ads.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;

/*
* 广告视频
*
* */
public class PocketAdsAdapter {
    public void initAdsVideoSDK(Activity act){};
    public void showAdsVideo(Activity act,String adsTypeID){};
    public void onAdsVideoDestroy(Activity act){}
}
