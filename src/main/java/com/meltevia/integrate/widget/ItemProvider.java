package com.meltevia.integrate.widget;

import android.content.Context;
import android.view.View;

/**
 * <p>登录方式的列表项的数据提供者</p>
 */
public interface ItemProvider {

    /**
     * <p>
     * 列表的条目数
     * </p>
     */
    int onItemCount();

    /**
     * <p>
     * 初始化view的时候抓取对应的layout的名字
     * </p>
     *
     * @param context 上下文
     * @return layout名字
     */
    String onCreateItem(Context context);

    /**
     * <p>
     * 修改view
     * </p>
     *
     * @param context     上下文
     * @param convertView 列表项view
     * @param position    列表项索引
     */
    void onModifyItem(Context context, View convertView, int position);

    /**
     * <p>
     * 条目被点击之后的处理
     * </p>
     *
     * @param context  上下文
     * @param position 列表项索引
     */
    void onItemClick(Context context, int position);
}
