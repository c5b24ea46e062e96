/*
 * A page of a MelteviaFragmentActivity (or of a MelteviaInnerFragment). Its view comes from
 * onCreateView the first time it is shown, followed by onCreat(view); each later showing calls
 * onRefresh(). Views given this as click listener reach onClick.
 */
package com.renlara.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlara.framework.MelteviaFragmentActivity;

public abstract class MelteviaFragment implements View.OnClickListener {
    public MelteviaFragmentActivity activity;
    public Handler handler = new Handler(Looper.getMainLooper());
    protected MelteviaInnerFragment parent;
    private View view;

    public MelteviaFragment(MelteviaFragmentActivity activity) {
        this.activity = activity;
    }

    public MelteviaFragment(MelteviaFragmentActivity activity, MelteviaInnerFragment parent) {
        this(activity);
        this.parent = parent;
    }

    public abstract View onCreateView(LayoutInflater inflater);

    public void onCreat(View view) {
    }

    public void onRefresh() {
    }

    @Override
    public void onClick(View view) {
    }

    public Activity getContext() {
        return activity.getContext();
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void proceeFragment(int type) {
        activity.proceeFragment(type);
    }

    public void clearTaskAndback(int type) {
        activity.clearTaskAndback(type);
    }

    // 把本页面放进容器 box (box 中原有的页面移除)
    public void showIn(ViewGroup box) {
        box.removeAllViews();
        if (view == null) {
            view = onCreateView(LayoutInflater.from(getContext()));
            box.addView(view);
            onCreat(view);
        } else {
            box.addView(view);
            onRefresh();
        }
    }
}
