/*
 * Base of the SDK's screens, which are layers over the game's Activity rather than Activities of
 * their own. The constructor inflates createView() and calls initView(), so the views exist as soon
 * as it returns; show() puts the layer up and, the first time, calls onCreate(content). Views given
 * this as touch or click listener are routed to click(View); messages sent to handler reach
 * handleMessage(Message) on the main thread.
 */
package com.renlara.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

public abstract class MelteviaActivity implements View.OnClickListener, View.OnTouchListener {
    public Activity context;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            MelteviaActivity.this.handleMessage(msg);
        }
    };
    private final View content;
    private final Dialog dialog;
    private boolean created;

    public MelteviaActivity(Context context) {
        this.context = (Activity) context;
        content = LayoutInflater.from(context).inflate(createView(), null);
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(content);
        initView();
    }

    protected abstract int createView();

    protected abstract void initView();

    // 第一次 show 时调用, 此时 initView 已执行
    protected void onCreate(View content) {
    }

    protected void handleMessage(Message msg) {
    }

    protected void click(View view) {
    }

    @Override
    public void onClick(View view) {
        click(view);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            click(view);
        }
        return true;
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    public Activity getContext() {
        return context;
    }

    public void show() {
        dialog.show();
        if (!created) {
            created = true;
            onCreate(content);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // 关闭当前界面并显示 next
    public void jumpToActivity(MelteviaActivity next) {
        dismiss();
        next.show();
    }
}
