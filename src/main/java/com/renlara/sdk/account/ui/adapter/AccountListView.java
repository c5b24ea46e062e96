/*
 * Adapts the saved-account list to a ListView. Each row shows the user name and a delete control
 * whose tag is the row index. The list is kept by reference, so the host and the adapter share one
 * list. LoginTwoActivity implements OnEmptyListener to hide its drop-down.
 */
package com.renlara.sdk.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.List;

/**
 * 已保存账号列表: one row per UserInfo with a delete control (its tag is the row index as text).
 */
public class AccountListView extends BaseAdapter {
    final Context context;
    final List users;
    final OnEmptyListener listener;

    public interface OnEmptyListener {
        void onEmpty();
    }

    public AccountListView(Context context, List users, OnEmptyListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "cg_item_account"), null);
            // The listener is attached only when a row view is first inflated; recycled views keep
            // it.
            convertView.findViewById(ResourceUtil.getId(context, "img_delete")).setOnClickListener(new DeleteClickListener(this));
        }
        ((TextView) convertView.findViewById(ResourceUtil.getId(context, "txt_account_name"))).setText(((UserInfo) users.get(position)).getUserName());
        // Reset on every bind because a recycled view can move to another row: a view first shown
        // at row 0 and reused for row 3 gets the tag "3".
        convertView.findViewById(ResourceUtil.getId(context, "img_delete")).setTag(String.valueOf(position));
        return convertView;
    }
}
