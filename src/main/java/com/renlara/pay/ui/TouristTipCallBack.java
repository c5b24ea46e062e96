/*
 * Handles the buttons of the visitor tip dialog. Both close the screen, clear the singleton and
 * report success with the stored payResult; confirm also opens the personal center with the
 * activity's context.
 */
package com.renlara.pay.ui;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.DoubleBtnCallBack;
import com.renlara.router.helper.PayCallAccountHelper;

class TouristTipCallBack implements DoubleBtnCallBack
{
	final TouristTipRunnable touristTip;

	TouristTipCallBack(TouristTipRunnable touristTip)
	{
		this.touristTip = touristTip;
	}

	@Override
	public void cancel()
	{
		touristTip.activity.dismiss();
		PayGoodsListActivity.instance = null;
		CallBackHelper.paySuccess(touristTip.activity.payResult);
	}

	@Override
	public void confirm()
	{
		touristTip.activity.dismiss();
		PayGoodsListActivity.instance = null;
		CallBackHelper.paySuccess(touristTip.activity.payResult);
		PayCallAccountHelper.getInstance().openPersonalCenter(touristTip.activity.context);
	}
}
