/*
 * A payment dialog that hosts a WebView for a channel payment page. When the view is initialised
 * it configures the WebView and requests an order. PayOrderCallback then loads the returned
 * payment URL or shows the failure layout. PayWebViewClient watches page navigations and calls
 * back into this class to query the result, show alerts or parse the success URL. These helper
 * classes read the package-private view fields directly, and the order and payment data pass
 * through the shared NetParamsBean of SDKFunctionHelper's response.
 */
package com.renlara.pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.framework.MelteviaActivity;
import com.renlara.helper.CallBackHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.cache.WebOrderCache;
import com.renlara.pay.flow.PayDialogManager;
import com.renlara.pay.flow.PayFlow;
import com.renlara.pay.manager.PayOrderManager;
import com.renlara.sdk.utils.ResourceUtil;

public class PayWebDialog extends MelteviaActivity {
   /**
    * The WebView and the two layouts are package-private so PayOrderCallback and PayWebViewClient
    * can toggle their visibility.
    */
   WebView webView;
   RelativeLayout failLayout;
   RelativeLayout progressLayout;
   private final String failLayoutId = "cg_failLoad_rl_pay_web";
   private final String progressLayoutId = "layout_progress_pay_web";
   /**
    * Set only by handlePaySuccessUrl and used there to remove the cached order.
    */
   private String transactionId;
   private RelativeLayout closeLayout;

   public PayWebDialog(Context context) {
      super(context);
   }

   @Override
   protected int createView() {
      return ResourceUtil.getLayoutId(this.context, "cg_pay_web_activity");
   }

   @Override
   @SuppressLint("SetJavaScriptEnabled")
   protected void initView() {
      this.webView = (WebView) this.findViewById(ResourceUtil.getId(this.context, "pay_webview"));
      this.failLayout = (RelativeLayout) this.findViewById(ResourceUtil.getId(this.getContext(), "cg_failLoad_rl_pay_web"));
      this.progressLayout = (RelativeLayout) this.findViewById(ResourceUtil.getId(this.getContext(), "layout_progress_pay_web"));
      this.closeLayout = (RelativeLayout) this.findViewById(ResourceUtil.getId(this.context, "layout_close"));
      this.closeLayout.setOnClickListener(new PayWebCloseListener(this));
      // JavaScript and scripted window opening are enabled for the payment pages. Wide viewport
      // and overview mode fit the page to the dialog width.
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setUseWideViewPort(true);
      this.webView.getSettings().setLoadWithOverviewMode(true);
      this.webView.getSettings().setBuiltInZoomControls(true);
      this.webView.getSettings().setSupportZoom(true);
      this.webView.getSettings().setBuiltInZoomControls(true);
      this.webView.getSettings().setDisplayZoomControls(false);
      this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      // Navigations go through PayWebViewClient, which intercepts every URL.
      this.webView.setWebViewClient(new PayWebViewClient(this));
      this.webView.setWebChromeClient(new WebChromeClient());
      // Showing the page also requests the order, so initialising the view starts the payment
      // flow.
      this.showWebPage();
   }

   @Override
   protected void onCreate(View v) {
      super.onCreate(v);
   }

   private void requestOrder() {
      PayChannelBean payChannelBean = Road7PaySDKPlatform.getInstance().getPayChannelBean();
      // The result arrives in PayOrderCallback, which loads the payment URL or shows the failure
      // layout.
      PayFlow.getInstance().startChannelPay(this.getContext(), "", payChannelBean, new PayOrderCallback(this));
   }

   /**
    * Does nothing when no game order id is set. Otherwise the check result goes to
    * PayResultCallback.
    */
   final void queryPayResult() {
      if(SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getGameOrderId() != null) {
         PayOrderManager.getInstance().checkOrder(SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getGameOrderId(), new PayResultCallback(this));
      }

   }

   public static PayWebDialog createAndShow(Context context) {
      PayWebDialog dialog = new PayWebDialog(context);
      dialog.show();
      return dialog;
   }

   // Query parameters of the success page, in order: transaction id, currency, game order id, money, product id
   void handlePaySuccessUrl(String url) {
      String[] arr = url.split("[?]");
      String[] params = arr[1].split("[&]");
      // Each value is the text after the first '='. A parameter without '=' gives indexOf -1, so
      // substring(0) returns the whole parameter.
      this.transactionId = params[0].substring(params[0].indexOf("=") + 1);
      String currency = params[1].substring(params[1].indexOf("=") + 1);
      String gameOrderId = params[2].substring(params[2].indexOf("=") + 1);
      String money = params[3].substring(params[3].indexOf("=") + 1);
      String productId = params[4].substring(params[4].indexOf("=") + 1);
      NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
      netParamsBean.setGameOrderId(this.transactionId);
      // Throws NumberFormatException if the money value is not numeric, before any callback runs.
      netParamsBean.setMoney(Double.valueOf(money));
      netParamsBean.setCurrency(currency);
      PayResultBean bean = new PayResultBean();
      bean.setProductId(productId);
      bean.setGameOrderId(gameOrderId);
      bean.setTransactionId(this.transactionId);
      // The success callback is fired first. Then the cached order is removed, and both dialogs
      // are dismissed.
      CallBackHelper.paySuccess(bean);
      WebOrderCache.getInstance(this.context).removeOrder(this.transactionId);
      PayDialogManager.getInstance(this.getContext()).getDialog().dismiss();
      this.dismiss();
   }

   /**
    * With dismissOnConfirm true, pressing the alert's single confirm button also dismisses this
    * dialog.
    */
   final void showAlert(boolean dismissOnConfirm, String title, String message) {
      AlertDialogActivity.createAndShow(title, message, this.getContext().getString(ResourceUtil.getStringId(this.getContext(), "txt_confirm")), new SingleButtonDismissCallback(this, dismissOnConfirm));
   }

   /**
    * Resets the view to the web page with the failure and progress layouts hidden, then requests a
    * fresh order, so it can be called again after a failure.
    */
   public void showWebPage() {
      this.webView.setVisibility(View.VISIBLE);
      this.failLayout.setVisibility(View.GONE);
      this.progressLayout.setVisibility(View.GONE);
      this.requestOrder();
   }
}
