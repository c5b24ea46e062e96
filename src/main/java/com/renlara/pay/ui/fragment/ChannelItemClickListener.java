/*
 * Handles a tap on a row in the payment channel list. It stores the chosen channel on
 * PayChannelFragment, then either pays with it at once or hands it to the platform singleton and
 * switches to inner fragment 8.
 */
package com.renlara.pay.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.ui.PayActivity;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final PayChannelFragment owner;

    ChannelItemClickListener(PayChannelFragment payChannelFragment) {
        this.owner = payChannelFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.owner.selectedChannel = (PayChannelBean) this.owner.channelAdapter.getItem(position);
        // A showProductList value of 0 pays directly, and 1 switches screens; any other value only
        // updates selectedChannel.
        if (this.owner.selectedChannel.getShowProductList() == 0) {
            this.owner.payWithChannel(this.owner.selectedChannel);
        } else if (this.owner.selectedChannel.getShowProductList() == 1) {
            Road7PaySDKPlatform.getInstance().setPayChannelBean(this.owner.selectedChannel);
            this.owner.proceeInnerFragment(PayActivity.PAGE_GOODS);
        }
    }
}
