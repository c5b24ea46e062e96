/*
 * Result-dialog confirm handler. Only when the runnable carries dismissOnConfirm does it close the
 * screen and clear the singleton; otherwise confirm does nothing.
 */
package com.renlara.pay.ui;

import com.renlara.interfaces.SingleBtnCallBack;

class DismissOnConfirmCallBack implements SingleBtnCallBack
{
	final ConfirmDialogRunnable dialogRunnable;

	DismissOnConfirmCallBack(ConfirmDialogRunnable runnable)
	{
		this.dialogRunnable = runnable;
	}

	@Override
	public void confirm()
	{
		if (dialogRunnable.dismissOnConfirm)
		{
			dialogRunnable.activity.dismiss();
			PayGoodsListActivity.instance = null;
		}
	}
}
