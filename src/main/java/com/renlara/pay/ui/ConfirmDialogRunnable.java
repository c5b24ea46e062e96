/*
 * Carries the title, message and dismiss flag onto the UI thread. There run() fetches the
 * localized confirm label and shows a single-button alert.
 */
package com.renlara.pay.ui;

import com.renlara.framework.AlertDialogActivity;
import com.renlara.sdk.utils.ResourceUtil;

class ConfirmDialogRunnable implements Runnable
{
	final String title, message;
	final boolean dismissOnConfirm;
	final PayGoodsListActivity activity;

	ConfirmDialogRunnable(PayGoodsListActivity activity, String title,
			String message, boolean dismissOnConfirm)
	{
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.dismissOnConfirm = dismissOnConfirm;
	}

	@Override
	public void run()
	{
		String txConfirm = activity.getContext()
				.getString(ResourceUtil.getStringId(activity.getContext(),"txt_confirm"));
		// The callback keeps this runnable so it can read dismissOnConfirm and the activity when
		// the button is pressed.
		AlertDialogActivity.createAndShow(title, message, txConfirm,
				new DismissOnConfirmCallBack(ConfirmDialogRunnable.this));
	}
}
