/*
 * Video ad adapter: initialisation, showing a placement and teardown each pass their activity and
 * arguments unchanged to SimulateSDK.getInstance(), adding no logic.
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketAdsAdapter;

public class SimulateAds extends PocketAdsAdapter {
	@Override
	public void showAdsVideo(Activity activity, String placement) {
		 SimulateSDK.getInstance().showAdsVideo(activity, placement);
	}

	@Override
	public void initAdsVideoSDK(Activity activity) {
		 SimulateSDK.getInstance().initAdsVideoSDK(activity);
	}

	@Override
	public void onAdsVideoDestroy(Activity activity) {
		 SimulateSDK.getInstance().onAdsVideoDestroy(activity);
	}
}
