/*
 * Handles taps on PayActivity's left channel list. It records the tapped position, makes the
 * activity switch to that channel from payChannelList, then highlights the row in the adapter.
 */
package com.renlara.pay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renlara.pay.bean.PayChannelBean;

/**
 * 左侧渠道Item点击事件
 *
 */
class PayChannelItemClickListener implements AdapterView.OnItemClickListener
{
	final PayActivity activity;

	PayChannelItemClickListener(PayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		activity.leftSelectpos=position;
		activity.selectPayChannel(position, (PayChannelBean) activity.payChannelList.get(position));
		activity.channelListAdapter.setSelectedPosition(position);
	}
}
