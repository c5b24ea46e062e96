/*
 * ARouter service registered at "/account/pay2". It gives the account module access to payment
 * setup, payment start and activity results by delegating each call to the Road7PaySDKPlatform
 * singleton.
 */
package com.renlara.pay.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.router.service.IAccountCallPayModuleService;

@Route(path = "/account/pay2")
public class AccountCallPayModuleServiceImpl implements IAccountCallPayModuleService {
	private Context mContext;

	@Override
	public void init(Context context) {
		mContext = context;
	}

	@Override
	public void initPay(Activity activity) {
		Road7PaySDKPlatform.getInstance().initPay(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The instance is obtained first and the reference is discarded; the static
		// onActivityResult is then called directly.
		Road7PaySDKPlatform.getInstance();
		Road7PaySDKPlatform.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void startPay(Activity ctx, GameRoleBean rolebean, PayCallBack callBack) {
		// Passes the activity, role bean and callback unchanged to the platform.
		Road7PaySDKPlatform.getInstance().startPay(ctx, rolebean, callBack);
	}
}
