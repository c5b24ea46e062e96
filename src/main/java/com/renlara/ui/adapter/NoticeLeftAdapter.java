/*
 * Binds a list of NoticeBean entries to list rows, highlights the selected row, and hides a row's
 * hot icon once that row has been selected. setSelect stores the index as the current selection
 * and adds it to a history list, then asks for a redraw so getView restyles every visible row from
 * both. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.renlara.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlara.netbeans.NoticeBean;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeLeftAdapter extends BaseAdapter {

	private Context context;
	private List<NoticeBean> list;
	/**
	 * Starts at 0, so the first row is highlighted before any call. Writing this public field
	 * directly skips the history list and the redraw.
	 */
	public int select = 0;
	/**
	 * Every index ever passed to setSelect, duplicates included; it only grows.
	 */
	private List<Integer> selectedPositions=new ArrayList<Integer>();

	public NoticeLeftAdapter(List<NoticeBean> list,  Context context) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position rather than the NoticeBean.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getSelect() {
		return select;
	}

	public void setSelect(int select) {

		this.select = select;
		// Recorded before the redraw so that the redraw already hides this row's hot icon.
		selectedPositions.add(select);
		notifyDataSetChanged();
		/**notifyDataSetChanged()重绘当前界面的所有item选项
         */
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and look up child views only for a new row; a recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					ResourceUtil.getLayoutId(context,"cg_activity_notice_item"), null);
			holder.textName = (TextView) convertView
					.findViewById( ResourceUtil.getId(context,"txt_name"));
			holder.textArrow = (TextView) convertView
					.findViewById(ResourceUtil.getId(context,"txt_arrow"));
			holder.hotImage = (ImageView)convertView.findViewById(ResourceUtil.getId(context,"iv_hot_logo"));
			
			holder.channelItemLay=(RelativeLayout)convertView.findViewById(ResourceUtil.getId(context,"channel_item_lay"));
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		NoticeBean noticeBean = list.get(position);
		holder.textName.setText(noticeBean.getSimpleTitle());
		// Selected rows get white text, a visible arrow and bold type on green (82, 158, 31);
		// other rows get green text on light grey (242, 242, 242) with the arrow gone.
		if (select == position) {
			holder.textName.setTextColor(Color.rgb(255, 255, 255));
			holder.textArrow.setTextColor(Color.rgb(255, 255, 255));
			holder.textArrow.setVisibility(View.VISIBLE);
			holder.textName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			holder.channelItemLay.setBackgroundColor(Color.rgb(82, 158, 31));

		} else {
			holder.textName.setTextColor(Color.rgb(82, 158, 31));
			holder.textArrow.setVisibility(View.GONE);
			holder.textName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			holder.channelItemLay.setBackgroundColor(Color.rgb(242, 242, 242));

		}

		// Hides the icon if this position appears anywhere in the history; with history [0, 3, 3],
		// rows 0 and 3 lose it.
		holder.hotImage.setVisibility(View.VISIBLE);
		for (int i=0;i<selectedPositions.size();i++) {
			if(selectedPositions.get(i)==position){
				LogUtils.e("hotImage gone ");
				holder.hotImage.setVisibility(View.GONE);//消失掉
			}
		}

		return convertView;
	}

	private class ViewHolder {
		TextView textName;
		TextView textArrow;
		ImageView hotImage;
        RelativeLayout channelItemLay;
	}
}
