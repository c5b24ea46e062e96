/*
 * Push adapter whose registerPush forwards the activity and openId unchanged to
 * SimulateSDK.getInstance().
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketPushAdapter;

public class SimulatePush extends PocketPushAdapter {
	@Override
	public void registerPush(Activity activity, String openId) {
		 SimulateSDK.getInstance().registerPush(activity, openId);
	}
}
