/*
 * Pay window (portrait), opened by PayActivity.start on a portrait screen. It shows PayFragment,
 * whose PayChannelFragment lists the channels with the goods of the tapped one under them. A card
 * channel replaces it with the card form; other channels pay as in PayActivity.
 */
package com.renlara.pay.ui;

import android.content.Context;
import android.view.View;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.ui.fragment.PayCardFragment;
import com.renlara.pay.ui.fragment.PayFragment;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

public class PayVerticalActivity extends MelteviaFragmentActivity
{
	private static final int PAGE_PAY = 1;

	public PayVerticalActivity(Context context)
	{
		super(context);
	}

	@Override
	protected int createView()
	{
		return ResourceUtil.getLayoutId(context, "cg_activity_pay_vertical");
	}

	@Override
	protected int fragmentLayout()
	{
		return ResourceUtil.getId(context, "layout_fragment");
	}

	@Override
	protected MelteviaFragment createFragemnt(int type)
	{
		return type == PayActivity.PAGE_CARD ? new PayCardFragment(this) : new PayFragment(this);
	}

	@Override
	protected void initView()
	{
		findViewById(ResourceUtil.getId(context, "layout_close")).setOnClickListener(this);
	}

	@Override
	protected void onCreate(View rootView)
	{
		super.onCreate(rootView);
		proceeFragment(PAGE_PAY);
	}

	@Override
	protected void click(View view)
	{
		dismiss();
	}

	public void startPay(int position, PayChannelBean channel)
	{
		if (PayActivity.pay(this, channel))
		{
			proceeFragment(PayActivity.PAGE_CARD);
		}
	}
}
