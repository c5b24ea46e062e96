/*
 * The goods of the channel on Road7PaySDKPlatform, shown in a pay window (PayGoodsListActivity or
 * PayActivity). The window keeps this page, so showing it again rebuilds the goods for the channel
 * selected now. A tapped product goes back to the window through GoodsClickListener.
 */
package com.renlara.pay.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.goods.GoodsView;
import com.renlara.widget.MelteviaFragment;

public class PayGoodsListFragment extends MelteviaFragment {

    private FrameLayout goodsLayout;

    public PayGoodsListFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        goodsLayout = new FrameLayout(getContext());
        onRefresh();
        return goodsLayout;
    }

    @Override
    public void onRefresh() {
        goodsLayout.removeAllViews();
        goodsLayout.addView(new GoodsView(getContext(), activity, null, Road7PaySDKPlatform.getInstance().getPayChannelBean().getProducts()));
    }
}
