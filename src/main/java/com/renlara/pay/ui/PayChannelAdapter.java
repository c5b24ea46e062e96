package com.renlara.pay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlara.pay.bean.PayChannelBean;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.List;

/**
 * 支付渠道列表，每行显示渠道名，选中的一行高亮
 */
public class PayChannelAdapter extends BaseAdapter {

    private final Context context;
    private final List<PayChannelBean> channels;
    private int selectedPosition = -1;

    public PayChannelAdapter(Context context, List<PayChannelBean> channels) {
        this.context = context;
        this.channels = channels;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "cg_pay_channel_item"), parent, false);
        }
        ((TextView) convertView.findViewById(ResourceUtil.getId(context, "txt_channel_name"))).setText(channels.get(position).getName());
        convertView.setBackgroundColor(position == selectedPosition ? 0xFFDDE6F0 : 0);
        return convertView;
    }
}
