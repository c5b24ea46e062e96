/*
 * Channel list of the portrait pay window. A tapped channel either pays at once (payWithChannel)
 * or shows its goods under the list (proceeInnerFragment); a tapped product comes back through
 * onProductSelected. Paying goes through PayVerticalActivity.startPay.
 */
package com.renlara.pay.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.goods.GoodsView;
import com.renlara.pay.ui.PayChannelAdapter;
import com.renlara.pay.ui.PayVerticalActivity;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

public class PayChannelFragment extends MelteviaFragment {

    /** 正在显示商品的渠道 */
    public PayChannelBean channelBean;
    PayChannelBean selectedChannel;
    PayChannelAdapter channelAdapter;
    private final PayFragment payFragment;
    private FrameLayout innerLayout;

    public PayChannelFragment(MelteviaFragmentActivity activity, PayFragment payFragment) {
        super(activity);
        this.payFragment = payFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_pay_channel"), null);
        channelAdapter = new PayChannelAdapter(getContext(), Road7PaySDKPlatform.getInstance().getPayChannelBeanList());
        ListView channelList = (ListView) view.findViewById(ResourceUtil.getId(getContext(), "lv_pay_channel"));
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new ChannelItemClickListener(this));
        innerLayout = (FrameLayout) view.findViewById(ResourceUtil.getId(getContext(), "layout_inner"));
        return view;
    }

    void payWithChannel(PayChannelBean channel) {
        ((PayVerticalActivity) activity).startPay(-1000, channel);
    }

    /**
     * 列表下方显示内页；只有 8：所选渠道的商品
     */
    void proceeInnerFragment(int page) {
        channelBean = selectedChannel;
        channelAdapter.setSelectedPosition(Road7PaySDKPlatform.getInstance().getPayChannelBeanList().indexOf(channelBean));
        innerLayout.removeAllViews();
        innerLayout.addView(new GoodsView(getContext(), activity, payFragment, channelBean.getProducts()));
    }

    public void onProductSelected(PayChannelBean bean) {
        payWithChannel(bean);
    }
}
