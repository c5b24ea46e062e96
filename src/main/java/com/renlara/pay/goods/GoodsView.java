package com.renlara.pay.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlara.pay.bean.PayChannelBean;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

import java.util.List;

/**
 * 商品列表：每个商品一行（名称、价格），点击交给 GoodsClickListener。
 * context 是显示它的支付窗口（PayActivity、PayVerticalActivity 或 PayGoodsListActivity），
 * fragment 在 PayFragment 里时为该 PayFragment，否则为 null。
 */
public class GoodsView extends LinearLayout {

    final Object context;
    final MelteviaFragment fragment;
    final List products;

    public GoodsView(Context ctx, Object window, MelteviaFragment fragment, List<PayChannelBean.Products> products) {
        super(ctx);
        setOrientation(VERTICAL);
        this.context = window;
        this.fragment = fragment;
        this.products = products;
        for (int i = 0; i < products.size(); i++) {
            View item = LayoutInflater.from(ctx).inflate(ResourceUtil.getLayoutId(ctx, "cg_pay_goods_item"), this, false);
            ((TextView) item.findViewById(ResourceUtil.getId(ctx, "txt_goods_name"))).setText(products.get(i).getProductDesc());
            ((TextView) item.findViewById(ResourceUtil.getId(ctx, "txt_goods_price")))
                    .setText(products.get(i).getAmount() + " " + products.get(i).getCurrency());
            item.setOnClickListener(new GoodsClickListener(this, i));
            addView(item);
        }
    }
}
