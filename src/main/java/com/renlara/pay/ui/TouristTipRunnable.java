package com.renlara.pay.ui;

import com.renlara.framework.AlertDialogActivity;
import com.renlara.sdk.utils.ResourceUtil;

class TouristTipRunnable implements Runnable {
   final PayGoodsListActivity activity;
   final String title;
   final String message;

   TouristTipRunnable(PayGoodsListActivity activity, String title, String message) {
      this.activity = activity;
      this.title = title;
      this.message = message;
   }

   @Override
   public void run() {
      String cancelText = this.activity.getContext().getString(ResourceUtil.getStringId(this.activity.getContext(), "txt_cancel"));
      String confirmText = this.activity.getContext().getString(ResourceUtil.getStringId(this.activity.getContext(), "txt_confirm"));
      AlertDialogActivity.createAndShow(this.title, this.message, cancelText, confirmText, new TouristTipCallBack(this));
   }
}
