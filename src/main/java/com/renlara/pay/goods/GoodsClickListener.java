/*
 * Handles a tap on one goods entry by making the product at the stored position the selected
 * product and then handing off to whatever hosts the goods view. Without a fragment, the host
 * context's type picks the call. Two activity types start payment with the shared channel bean.
 * The goods list activity pays with the current role's game extension string. Inside a
 * PayFragment, the fragment's channel fragment is told about the choice.
 */
package com.renlara.pay.goods;

import android.view.View;

import com.renlara.SDKFunctionHelper;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.ui.PayActivity;
import com.renlara.pay.ui.PayGoodsListActivity;
import com.renlara.pay.ui.PayVerticalActivity;
import com.renlara.pay.ui.fragment.PayChannelFragment;
import com.renlara.pay.ui.fragment.PayFragment;
import com.renlara.sdk.utils.LogUtils;

class GoodsClickListener implements View.OnClickListener{

    final GoodsView view;
    /**
     * Index into view.products captured when the listener was made; it must still name an entry
     * when the click fires.
     */
    final int position;

    GoodsClickListener(GoodsView view,int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e("clickGoods");
        PayChannelBean channelBean = Road7PaySDKPlatform.getInstance().getPayChannelBean();
        PayChannelBean.Products selectedProduct = (PayChannelBean.Products) view.products.get(this.position);
        // The platform-wide channel bean gets the selection on both paths, including the fragment
        // path below.
        channelBean.setSelectedProduct(selectedProduct);
        if (view.fragment == null) {

            // Context types not listed here fall through with no action.
            if (view.context instanceof PayActivity) {
                ((PayActivity) view.context).startPay(-1000, channelBean);
            } else if (view.context instanceof PayGoodsListActivity) {
                ((PayGoodsListActivity) view.context).pay(SDKFunctionHelper
                        .getInstance().getResponse().getGameRoleBean().getGameExt());
            } else if (view.context instanceof PayVerticalActivity) {
                ((PayVerticalActivity) view.context).startPay(-1000, channelBean);
            }
        }else {
            if(view.fragment instanceof PayFragment){
                PayChannelFragment payChannelFragment = ((PayFragment) view.fragment).payChannelFragment;
                if(payChannelFragment != null){
                    // The channel fragment's own bean is updated separately from the platform bean
                    // before the fragment is notified; a null channel fragment skips both.
                    PayChannelBean bean = payChannelFragment.channelBean;
                    bean.setSelectedProduct(selectedProduct);
                    payChannelFragment.onProductSelected(bean);
                }
            }
        }

    }
}
