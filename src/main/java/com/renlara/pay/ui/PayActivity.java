/*
 * Pay window (landscape): the channels of the server's pay window on the left; a tapped channel
 * shows on the right its goods (PayGoodsListFragment) or pays at once, a card channel with the
 * card form (PayCardFragment). start opens PayVerticalActivity instead when the screen is portrait.
 * A tapped product comes back through startPay: a web channel opens PayWebDialog, a card channel
 * the card form, any other channel pays at once through PayFlow.
 */
package com.renlara.pay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.flow.PayDialogManager;
import com.renlara.pay.flow.PayFlow;
import com.renlara.pay.flow.PayWindowListener;
import com.renlara.pay.ui.fragment.PayCardFragment;
import com.renlara.pay.ui.fragment.PayGoodsListFragment;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

import java.util.List;

public class PayActivity extends MelteviaFragmentActivity
{
	/** 页面：商品列表（与 PayGoodsListActivity 相同的 8）和卡密支付 */
	public static final int PAGE_GOODS = 8;
	public static final int PAGE_CARD = 9;

	int leftSelectpos;
	List payChannelList;
	PayChannelAdapter channelListAdapter;

	public PayActivity(Context context)
	{
		super(context);
	}

	public static void start(Activity activity)
	{
		MelteviaFragmentActivity window = activity.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_PORTRAIT ? new PayVerticalActivity(activity) : new PayActivity(activity);
		PayDialogManager.getInstance(activity).setDialog(window);
		window.show();
	}

	@Override
	protected int createView()
	{
		return ResourceUtil.getLayoutId(context, "cg_activity_pay");
	}

	@Override
	protected int fragmentLayout()
	{
		return ResourceUtil.getId(context, "layout_fragment");
	}

	@Override
	protected MelteviaFragment createFragemnt(int type)
	{
		return type == PAGE_CARD ? new PayCardFragment(this) : new PayGoodsListFragment(this);
	}

	@Override
	protected void initView()
	{
		payChannelList = Road7PaySDKPlatform.getInstance().getPayChannelBeanList();
		channelListAdapter = new PayChannelAdapter(context, payChannelList);
		ListView channelList = (ListView) findViewById(ResourceUtil.getId(context, "lv_pay_channel"));
		channelList.setAdapter(channelListAdapter);
		channelList.setOnItemClickListener(new PayChannelItemClickListener(this));
		findViewById(ResourceUtil.getId(context, "layout_close")).setOnClickListener(this);
	}

	@Override
	protected void click(View view)
	{
		dismiss();
	}

	/**
	 * 右侧显示所选渠道：要选商品时显示商品列表，否则直接支付（卡渠道为卡密页）
	 */
	void selectPayChannel(int position, PayChannelBean channel)
	{
		Road7PaySDKPlatform.getInstance().setPayChannelBean(channel);
		if (channel.getShowProductList() == 1)
		{
			proceeFragment(PAGE_GOODS);
		}
		else
		{
			startPay(position, channel);
		}
	}

	public void startPay(int position, PayChannelBean channel)
	{
		if (pay(this, channel))
		{
			proceeFragment(PAGE_CARD);
		}
	}

	/**
	 * 记下所选渠道；网页渠道打开网页支付窗，其余非卡渠道直接支付。卡渠道返回 true，由窗口显示卡密页。
	 */
	static boolean pay(MelteviaFragmentActivity window, PayChannelBean channel)
	{
		Road7PaySDKPlatform.getInstance().setPayChannelBean(channel);
		if ("1".equals(channel.getShowMethod()))
		{
			PayWebDialog.createAndShow(window.getContext());
		}
		else if (!"2".equals(channel.getShowMethod()))
		{
			PayFlow.getInstance().startChannelPay(window.getContext(), "", channel, new PayWindowListener(window));
		}
		return "2".equals(channel.getShowMethod());
	}
}
