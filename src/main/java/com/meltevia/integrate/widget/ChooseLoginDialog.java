/*
 * Centered, title-less dialog whose content is one ListView driven by a ChooseWayAdapter. Callers
 * go through create, then setup with an ItemProvider, optionally disableClicks, then show. The
 * adapter keeps a reference back to the dialog so a row tap can dismiss it.
 */
package com.meltevia.integrate.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ListView;

import com.meltevia.integrate.util.ResourceLookup;

/**
 * <p>选择登录方式的弹框</p>
 */
public final class ChooseLoginDialog extends Dialog {
    private Context context;
    private ChooseWayAdapter adapter;

    private ChooseLoginDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * <p>创建弹框</p>
     *
     * @param context 上下文
     * @return 新建的弹框
     */
    public static ChooseLoginDialog create(Context context) {
        ChooseLoginDialog chooseLoginWayDialog = new ChooseLoginDialog(context, ResourceLookup.getStyleId(context, "Transparent"));
        // Must come before setContentView in setup, because Android rejects window feature
        // requests once content has been set.
        chooseLoginWayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseLoginWayDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        chooseLoginWayDialog.adapter = new ChooseWayAdapter(context, chooseLoginWayDialog);
        return chooseLoginWayDialog;
    }

    /**
     * <p>设置条目数据源提供者</p>
     *
     * @param provider 条目数据源提供者
     */
    public final void setup(ItemProvider provider) {
        // The provider is set before setAdapter because the ListView asks the adapter for its
        // count straight away, and getCount reads the provider.
        this.adapter.setItemProvider(provider);
        this.setContentView(ResourceLookup.getLayoutId(context, "dialog_choose_login_way"));
        final ListView loginWayListView = (ListView) this.findViewById(ResourceLookup.getViewId(context, "login_way_list"));
        loginWayListView.setAdapter(adapter);
    }

    public final void disableClicks() {
        this.adapter.disableClicks();
    }


}
