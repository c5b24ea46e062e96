/*
 * Shows the goods list in one shared screen and starts payment for the selected product.
 * getInstance creates or reuses the static instance. onCreate wires the back and close views and
 * shows the fragment for fragmentType. pay() reads the channel selected on Road7PaySDKPlatform,
 * copies its product into payResult, and hands the order to PayFlow with a
 * PayGoodsListPayCallback. That callback answers through showResultDialog or showTouristTip. Their
 * dialog buttons dismiss the screen and clear the instance, so the next getInstance builds a fresh
 * one.
 */
package com.renlara.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.PayResultBean;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.flow.PayFlow;
import com.renlara.pay.ui.fragment.PayGoodsListFragment;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

public class PayGoodsListActivity extends MelteviaFragmentActivity 
{
	/**
	 * getInstance returns this while it is non-null, ignoring the context passed in. It is cleared
	 * by the back/close handler, by the dialog callbacks and by channel "21"'s success.
	 */
	static PayGoodsListActivity instance = null;
	private final int fragmentType = PayActivity.PAGE_GOODS;
	private RelativeLayout backLayout;//返回
	private final String backLayoutName = "layout_back";
	private RelativeLayout closeLayout;//关闭
	private final String closeLayoutName = "layout_close";
	
	/**
	 * pay() fills this, and the result callbacks hand it to CallBackHelper.paySuccess, so it holds
	 * the latest order's currency, amount and product.
	 */
	PayResultBean payResult = new PayResultBean();
	
	enum Buttons{LAYOUT_BACK,LAYOUT_CLOSE};

	@Override
	protected void click(View view) 
	{
		// The tag set in initView picks the branch. Both buttons share one path that dismisses the
		// screen and drops the singleton.
		switch((Buttons)view.getTag()){
		case LAYOUT_BACK:
		case LAYOUT_CLOSE:
			instance.dismiss();
			instance = null;
			break;
		}
	}

	@Override
	protected MelteviaFragment createFragemnt(int fragmentType) 
	{
		LogUtils.e(fragmentType+"==============");
		// Only the type stored in fragmentType yields a fragment; any other type gets null.
		if(fragmentType == this.fragmentType){
			return new PayGoodsListFragment(PayGoodsListActivity.this);
		}else{
			return null;
		}
	}

	@Override
	protected int createView() 
	{
		return ResourceUtil.getLayoutId(context, "cg_activity_pay_goodslist");
	}

	@Override
	protected int fragmentLayout() 
	{
		return ResourceUtil.getId(context, "layout_fragment");
	}

	@Override
	protected void initView() 
	{
		backLayout = (RelativeLayout)findViewById(ResourceUtil.getId(context,backLayoutName));
		closeLayout = (RelativeLayout)findViewById(ResourceUtil.getId(context,closeLayoutName));
		
		backLayout.setTag(Buttons.LAYOUT_BACK);
		closeLayout.setTag(Buttons.LAYOUT_CLOSE);
		
		backLayout.setOnTouchListener(this);
		closeLayout.setOnTouchListener(this);
	}

	@Override
	protected void onCreate(View rootView) 
	{
		super.onCreate(rootView);
		initView();
		createFragemnt(this.fragmentType);
		proceeFragment(this.fragmentType);
	}
	
	public static PayGoodsListActivity getInstance(Context context){
		if(instance==null){
			instance = new PayGoodsListActivity(context);
		}
		
		return instance;
	}

	public PayGoodsListActivity(Context context) 
	{
		super(context);
	}
	
	/**
	 * pay() assigns this and PayGoodsListPayCallback reads it to choose its path, so it must be
	 * set before any callback fires.
	 */
	PayChannelBean payChannel;
	
	public void pay(String gameExt)
	{
		payChannel = Road7PaySDKPlatform.getInstance().getPayChannelBean();
		
		LogUtils.e("selectPayChannel = " + payChannel.getName());
		payResult.setCurrency(payChannel.getSelectedProduct().getCurrency());
		payResult.setMoney(Double.valueOf(payChannel.getSelectedProduct().getAmount()));
		// The product name, not a separate id, is stored as the product id reported to
		// CallBackHelper.
		payResult.setProductId(payChannel.getSelectedProduct().getProductName());
		
		PayFlow.getInstance().startChannelPay(getActivity(),gameExt,payChannel,new PayGoodsListPayCallback(this));

	}

	/**
	 * The flag decides whether the dialog's confirm button closes the screen. Success passes true;
	 * failure passes false, which leaves the screen open.
	 */
	final void showResultDialog(boolean dismissOnConfirm, String title, String message)
	{
		context.runOnUiThread(new ConfirmDialogRunnable(this, title, message,
				dismissOnConfirm));
	}
	
	/**
	 * 显示游客账号的消费提示
	 */
	final void showTouristTip(String title, String message)
	{
		// This posts through getActivity(), which returns the same context that showResultDialog
		// uses.
		getActivity().runOnUiThread(new TouristTipRunnable(this, title,
				message));
	}

	public Activity getActivity()
	{
		return context;
	}
}
