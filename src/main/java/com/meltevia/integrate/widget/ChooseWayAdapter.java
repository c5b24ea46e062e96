/*
 * Binds the dialog's list rows to an ItemProvider, which supplies the row count, the name of the
 * layout to inflate and the per-row setup, and receives taps. Each row gets a touch listener that
 * dims it while pressed. On release it calls onItemClick and dismisses the owning dialog, unless
 * clicks were disabled.
 */
package com.meltevia.integrate.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meltevia.integrate.util.ResourceLookup;

/**
 * 选择登录方式的Adapter
 */
public final class ChooseWayAdapter extends BaseAdapter {
    private Context context;
    private ItemProvider itemProvider;
    /**
     * One-way switch: disableClicks sets it to false and nothing sets it back.
     */
    private boolean clickEnabled = true;
    private ChooseLoginDialog dialog;

    public ChooseWayAdapter(Context context, ChooseLoginDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final int getCount() {
        // Throws NullPointerException if setItemProvider has not been called yet.
        return itemProvider.onItemCount();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused without re-inflating, so onModifyItem below has to reset every
        // view it changes.
        if (convertView == null) {
            final String viewName = itemProvider.onCreateItem(context);
            int resourceId = ResourceLookup.getLayoutId(context, viewName);
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
        }
        itemProvider.onModifyItem(context, convertView, position);
        // A new listener replaces the old one on each bind, so it holds the row's current
        // position.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                if (clickEnabled) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setAlpha(0.5f);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.setAlpha(1f);
                        itemProvider.onItemClick(context, position);
                        dialog.dismiss();
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setAlpha(1f);
                    }
                }
                // When disabled, returning false leaves the touch unconsumed so the view's own
                // onTouchEvent handling runs, and the row's dimming, click and dismiss are
                // skipped.
                return clickEnabled;
            }
        });
        return convertView;
    }

    public final void disableClicks() {
        this.clickEnabled = false;
    }

    public final void setItemProvider(ItemProvider itemProvider) {
        this.itemProvider = itemProvider;
    }
}
