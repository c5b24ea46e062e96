/*
 * Turns PayFlow's payment outcome into dialogs on PayGoodsListActivity and CallBackHelper
 * notifications. Both methods read activity.payChannel, so pay() must have set it first.
 */
package com.renlara.pay.ui;

import com.renlara.SDKFunctionHelper;
import com.renlara.helper.CallBackHelper;
import com.renlara.pay.flow.PayFlow;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.util.ConstantUtil;

class PayGoodsListPayCallback implements PayFlow.PayListener
{
	final PayGoodsListActivity activity;

	PayGoodsListPayCallback(PayGoodsListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess()
	{
		LogUtils.e("sendPay paySuccess");
		// For channel "21", success skips every dialog: the result is reported immediately and the
		// screen closes.
		if (!activity.payChannel.getChannel().equals("21"))
		{
			String title = activity.getContext().getString(ResourceUtil
					.getStringId(activity.getContext(),"txt_buy_success"));
			// A visitor account whose bind state is not 1 gets the tourist tip instead.
			// TouristTipCallBack then reports success when either of its buttons is pressed.
			if (SDKFunctionHelper.getInstance().getResponse().getUserInfo()
					.getUserType() == ConstantUtil.USER_TYPE_VISTOR &&
					SDKFunctionHelper.getInstance().getResponse().getUserInfo()
							.getBindState() != 1)
			{
				String msg = activity.getContext()
						.getString(ResourceUtil
								.getStringId(activity.getContext(),"txt_tourist_update_tips"));
				activity.showTouristTip(title, msg);
			} else
			{
				String msg = activity.getContext()
						.getString(ResourceUtil.getStringId(activity.getContext(),"txt_buy_success_tip"));
				activity.showResultDialog(true, title, msg);
				CallBackHelper.paySuccess(activity.payResult);
			}
		} else
		{
			LogUtils.e("sendPay paySuccess dismiss");
			CallBackHelper.paySuccess(activity.payResult);
			activity.dismiss();
			PayGoodsListActivity.instance = null;
		}
	}

	@Override
	public void onFail(int errorCode, String message)
	{
		// For channel "21", failure shows no dialog and sends no payFail callback.
		if (!activity.payChannel.getChannel().equals("21"))
		{
			String title = activity.getContext()
					.getString(ResourceUtil.getStringId(activity.getContext(),"txt_buy_fail"));
			// The key is built from the error code; for example, code 5 looks up "net_error_5".
			// Every code that reaches here therefore needs a matching string resource.
			String msg = activity.getContext().getString(ResourceUtil.getStringId(activity.getContext(),"net_error_" +
					errorCode));
			LogUtils.e("========" + msg);
			activity.showResultDialog(false, title, msg);
			CallBackHelper.payFail(msg);
		}
	}
}
