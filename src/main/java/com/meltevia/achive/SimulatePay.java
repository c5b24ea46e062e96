/*
 * Payment adapter that hands each pay request, with its activity and PayParams, directly to
 * SimulateSDK.getInstance().
 */
package com.meltevia.achive;

import android.app.Activity;

import com.meltevia.integrate.adapter.PocketPayAdapter;
import com.meltevia.integrate.bean.PayParams;

public class SimulatePay extends PocketPayAdapter {
	@Override
	public void pay(Activity activity, PayParams payParams) {
		 SimulateSDK.getInstance().pay(activity, payParams);
	}
}
