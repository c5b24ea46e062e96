/*
 * Binds a list of third-party account binding records to list rows, one row per record, each with
 * a platform icon, a label and a bind button. Each row's views are looked up once into a holder
 * kept as the view's tag, so recycled rows skip the lookups. A click on an unbound row's button
 * goes to whoever registered through setCallback, along with that row's record. A bound row gets a
 * grey button with no click handler.
 */
package com.renlara.sdk.account.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.List;

public class BindAccountAdapter extends BaseAdapter {
    private Activity activity;
    private List<BindMsgBean> bindMsgs;
    /**
     * Receives button clicks. It must be set before an unbound row is clicked, because
     * BindClickListener.onClick calls it directly.
     */
    private BindClickCallback callback;

    public BindAccountAdapter(List<BindMsgBean> bindMsgs, Activity activity) {
        this.bindMsgs = bindMsgs;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is held by reference, not copied, so the row count follows later changes to it.
        return bindMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        return bindMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindViewHolder holder;
        // Only a new row is inflated and has its views looked up; a recycled row already carries
        // its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "cg_item_bind2"), null);
            holder = new BindViewHolder(convertView, activity);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag on both paths, so a fresh row and a recycled row
        // are handled the same way from here on.
        holder = (BindViewHolder) convertView.getTag();

        if (bindMsgs.size() > 0) {
            BindMsgBean bean = bindMsgs.get(position);
            // account type 2 is Facebook, 4 is Google, 0 the own account
            if (bean.getAccountType() == 2) {
                holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(activity, "cg_facebook"));
                holder.label.setText(ResourceUtil.getStringId(activity, "facebook_account"));
            }else if (bean.getAccountType() == 4) {
                holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(activity, "cg_icon_google_logo"));
                holder.label.setText(ResourceUtil.getStringId(activity, "google_account"));
            }else if (bean.getAccountType() == 0) {
                holder.icon.setBackgroundResource(ResourceUtil.getDrawableId(activity, "cg_btn_bg_7road"));
                holder.label.setText(ResourceUtil.getStringId(activity, "txt_7road_login"));
            }

            // A new listener is attached first so a recycled row drops any listener bound to an
            // earlier record; for a bound record it is cleared again just below.
            holder.bindButton.setOnClickListener(new BindClickListener(bean));
            // 1 means already bound
            if (bean.getBind() == 1) {
                holder.bindButton.setText(ResourceUtil.getStringId(activity, "txt_have_binded"));
                holder.bindButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "cg_shap_gray"));
                holder.bindButton.setOnClickListener(null);
            } else {
                holder.bindButton.setText(ResourceUtil.getStringId(activity, "txt_unbind"));
                holder.bindButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "cg_shape_btn_green"));
            }
        }
        return convertView;
    }

    public void setCallback(BindClickCallback callback) {
        this.callback = callback;
    }

    public interface BindClickCallback {
        void onItemClick(View view, BindMsgBean bindMsgBean);
    }

    static class BindViewHolder {

        private ImageView icon;
        private TextView label;
        private Button bindButton;

        BindViewHolder(View convertView, Context context) {

            // The ids are resolved by name at runtime through ResourceUtil, so the inflated layout
            // must define these three views.
            icon = (ImageView) convertView
                    .findViewById(ResourceUtil.getId(context, "iv_item_head"));
            label = (TextView) convertView
                    .findViewById(ResourceUtil.getId(context, "tv_item_head"));
            bindButton = (Button) convertView
                    .findViewById(ResourceUtil.getId(context, "btn_bind_status"));
        }
    }

    class BindClickListener implements View.OnClickListener {

        private BindMsgBean bean;

        private BindClickListener(BindMsgBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Passes on the clicked button and the record captured when the row was bound.
            callback.onItemClick(v, bean);
        }
    }

}
