/*
 * Base hooks that a platform adapter overrides to receive application and activity lifecycle
 * callbacks, permission requests and back presses; nearly every method is empty, so a subclass
 * overrides only what it needs. onResume and onPause each send a broadcast with action
 * com.meltevia.log.logbroad through the activity held by SdkManager, with type 5 and 6
 * respectively. backPressed passes the press to the game's registered callback. The deprecated
 * onBackPressed instead builds its own exit dialog from ChooseLoginDialog and stores it in
 * chooseView so its button listeners can dismiss it.
 */
package com.meltevia.integrate.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.integrate.widget.ChooseLoginDialog;
import com.meltevia.integrate.widget.ItemProvider;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.ResourceLookup;

/**
 * 监听器
 */

public abstract class ActivityListenerAdapter {
    /**
     * Dialog created by the latest onBackPressed call. The button listeners read this field when
     * touched, not when built, so they act on the most recently created dialog.
     */
    ChooseLoginDialog chooseView;

    public void applicationInit(Application app) {

    }

    public void applicationAttachBaseContext(Context base) {
    }

    public void applicationOnCreate(Application app) {

    }

    public void applicationOnConfigurationChanged(Configuration newConfig) {
    }

    public void activityAttachBaseContext(Context context) {

    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    public void launchActivityOnCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void activityOnConfigurationChanged(Configuration newConfig) {
    }

    public void onRestart() {
    }

    public void onStart() {
    }

    /**
     * The broadcast goes through SdkManager's activity, not one passed in, so a subclass that
     * overrides this without calling super stops the type 5 broadcast.
     */
    public void onResume() {
        Intent intent = new Intent("com.meltevia.log.logbroad");
        intent.putExtra("type", 5);
        SdkManager.getInstance().getActivity().sendBroadcast(intent);
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * Counterpart of onResume with type 6; the same rule about overriding without super applies.
     */
    public void onPause() {
        Intent intent = new Intent("com.meltevia.log.logbroad");
        intent.putExtra("type", 6);
        SdkManager.getInstance().getActivity().sendBroadcast(intent);
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * @deprecated 已经废弃
     */
    @Deprecated
    public void onBackPressed() {
        // Each call creates a fresh dialog with one row (onItemCount returns 1), inflated from the
        // layout named pack_view; onModifyItem fills in that row's two buttons and texts.
        chooseView = ChooseLoginDialog.create(SdkManager.getInstance().getActivity());
        chooseView.setup(new ItemProvider() {
            @Override
            public void onModifyItem(Context context, View convertView, int position) {
                // Six views are found by resource name. If the pack_view layout lacks any of them,
                // findViewById returns null and the setter calls below throw NullPointerException.
                LinearLayout configBack = (LinearLayout) convertView.findViewById(ResourceLookup.getViewId(context, "logout_back_config"));
                LinearLayout cancelBack = (LinearLayout) convertView.findViewById(ResourceLookup.getViewId(context, "logout_back_cancel"));
                TextView tipsConfig = (TextView) convertView.findViewById(ResourceLookup.getViewId(context, "logout_tips_config"));
                TextView tipsCancel = (TextView) convertView.findViewById(ResourceLookup.getViewId(context, "logout_tips_cancel"));
                TextView backTxt = (TextView) convertView.findViewById(ResourceLookup.getViewId(context, "logout_txt"));
                TextView backTitle = (TextView) convertView.findViewById(ResourceLookup.getViewId(context, "logout_title"));
                configBack.setBackgroundResource(ResourceLookup.getDrawableId(context, "weixin_btn"));
                tipsConfig.setText(ResourceLookup.getStringId(context, "back_config"));
                cancelBack.setBackgroundResource(ResourceLookup.getDrawableId(context, "qq_btn"));
                tipsCancel.setText(ResourceLookup.getStringId(context, "back_cancel"));
                backTxt.setText(ResourceLookup.getStringId(context, "back_content"));
                backTitle.setText(ResourceLookup.getStringId(context, "back_title"));

                // Confirm button: it dims while pressed and runs the exit sequence on release.
                // Returning true consumes every event, so the row underneath never receives it.
                configBack.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.setAlpha(1f);


                            // The dialog is dismissed before the activity finishes so its window
                            // is not left attached to a finishing activity. SdkManager.exit then
                            // runs with a null second argument, the activity finishes, and the
                            // process is killed at once.
                            chooseView.dismiss();
                            SdkManager.getInstance().exit(SdkManager.getInstance().getActivity(), null);
                            SdkManager.getInstance().getActivity().finish();
                            Process.killProcess(Process.myPid());//杀死进程

                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1f);
                        }
                        return true;
                    }
                });

                // Cancel button: same press feedback, but release only dismisses the dialog and
                // the app keeps running.
                cancelBack.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            v.setAlpha(0.5f);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.setAlpha(1f);

                            chooseView.dismiss();

                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            v.setAlpha(1f);
                        }
                        return true;
                    }
                });
            }

            @Override
            public String onCreateItem(Context context) {
                return "pack_view";

            }

            @Override
            public int onItemCount() {
                return 1;
            }

            @Override
            public void onItemClick(Context context, int position) {

            }
        });
        // Turns off the row-level touch handling in ChooseWayAdapter. Only the two buttons above
        // react, and a tap elsewhere on the row neither fires onItemClick (empty here) nor
        // dismisses the dialog.
        chooseView.disableClicks();
        chooseView.show();
    }

    /**
     * Forwards a back press with argument 0, but only when both the callback holder and its
     * back-pressed callback are non-null; otherwise the press is dropped.
     */
    public void backPressed() {
        if (SdkManager.getInstance().getCallbackHolder() != null && SdkManager.getInstance().getCallbackHolder().getBackPressedCallBack() != null) {
            SdkManager.getInstance().getCallbackHolder().getBackPressedCallBack().backPressedCallback(0);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void requestPermission(Activity activity, int requestCode, String[] permissions) {

    }

    public void checkPermission(Activity activity, int requestCode, String[] permissions) {
    }

    public void openPermissionsSetting(Activity activity, int requestCode, String[] permissions) {

    }
}
