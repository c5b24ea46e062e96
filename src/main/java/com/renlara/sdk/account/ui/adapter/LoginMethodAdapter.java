/*
 * Turns a list of login method keys into grid cells, each with a background, an icon and a
 * caption. The key string decides the look: "facebook", "google", "vk", "login" and "guest" each
 * pick drawables and text that are looked up by name through ResourceUtil. Cells are recycled
 * through a holder stored as the view's tag. The caption font is reloaded from assets every time a
 * cell is bound.
 */
package com.renlara.sdk.account.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlara.sdk.utils.ResourceUtil;

import java.util.List;

/**
 * 展示登录方式的adapter
 *
 */

public class LoginMethodAdapter extends BaseAdapter {

    private Context context;

    /**
     * Holds one key per cell, in display order. The list is held by reference, so the cell count
     * follows later changes to it.
     */
    private List<String> types;

    public LoginMethodAdapter(Context context, List<String> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        LoginViewHolder holder;
        // Only a fresh cell is inflated and has its three views looked up; a recycled cell reuses
        // the holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "cg_login_grid_item"), null);
            holder = new LoginViewHolder();
            holder.background = (LinearLayout) convertView.findViewById(ResourceUtil.getId(context, "ll_account_background"));
            holder.description = (TextView) convertView.findViewById(ResourceUtil.getId(context, "txt_login_des"));
            holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getId(context, "img_login_icon"));
            convertView.setTag(holder);
        }
        holder = (LoginViewHolder) convertView.getTag();
        String type = types.get(position);
        // 设置字体类型 font type
        String fontPath = "font/Roboto-Medium.ttf";
        //载入字体
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        // The typeface is set before the switch, so every cell gets this font, even one whose key
        // is unknown.
        holder.description.setTypeface(tf);
        switch (type) {
            case "facebook":
                holder.background.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_btn_bg_fb"));
                holder.icon.setImageResource(ResourceUtil.getDrawableId(context, "cg_facebook"));
                holder.description.setText(ResourceUtil.getString(context, "txt_facebook_login"));
                break;
            case "google":
                holder.background.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_btn_bg_google"));
                holder.icon.setImageResource(ResourceUtil.getDrawableId(context, "btn_google_light"));
                holder.description.setText(ResourceUtil.getString(context, "txt_google_login"));
                break;
            // "vk" is given exactly the same background, icon and text as "facebook".
            case "vk":
                holder.background.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_btn_bg_fb"));
                holder.icon.setImageResource(ResourceUtil.getDrawableId(context, "cg_facebook"));
                holder.description.setText(ResourceUtil.getString(context, "txt_facebook_login"));
                break;
            case "login":
                holder.background.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_btn_bg_7road"));
                holder.icon.setImageResource(ResourceUtil.getDrawableId(context, "cg_img_logo_login"));
                holder.description.setText(ResourceUtil.getString(context, "txt_7road_login"));
                break;
            case "guest":
                holder.background.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_btn_bg_guest"));
                holder.icon.setImageResource(ResourceUtil.getDrawableId(context, "cg_login_reg1"));
                holder.description.setText(ResourceUtil.getString(context, "txt_vistor1"));
                break;
            // An unknown key changes nothing, so the cell keeps the background, icon and text it
            // showed before, or the layout defaults if the cell is fresh.
            default:
                break;
        }

        return convertView;
    }

    /**
     * A plain field holder, filled once for each inflated cell.
     */
    class LoginViewHolder {
        ImageView icon;
        TextView description;
        LinearLayout background;
    }

}
