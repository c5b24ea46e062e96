/*
 * Shows a non-cancelable update prompt built on ChooseLoginDialog. Confirm downloads a package
 * with progress, and cancel finishes the activity and reports init success. The confirm path posts
 * ProgressDialogShower, which fills progressDialog, progressBar and progressText. It then starts
 * an ApkDownloader whose DownloadProgressListener reads those fields and apkDownloader to update
 * progress and install. The fields are package-private for this sharing and stay null until
 * confirm is released.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltevia.integrate.widget.ChooseLoginDialog;
import com.meltevia.integrate.widget.ItemProvider;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.download.ApkDownloader;
import com.meltevia.integrate.util.ResourceLookup;

public final class ExitDialogHelper {

    Activity activity;

    /**
     * A new instance is created on each confirm, and DownloadProgressListener calls install on it
     * when progress reaches 100.
     */
    ApkDownloader apkDownloader;

    /**
     * These three are assigned by ProgressDialogShower and read by DownloadProgressListener.
     */
    Dialog progressDialog;

    ProgressBar progressBar;

    TextView progressText;

    public ExitDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * With type 4 the cancel button is hidden, so confirm is the only way out of the
     * non-cancelable dialog. downloadUrl and fileName go to ApkDownloader.download, and callback
     * is used only on the cancel path.
     */
    public final void showUpdateDialog(final int type,
                                     final String downloadUrl, String fileName, final GameInitCallBack callback) {


        final ChooseLoginDialog updateDialog = ChooseLoginDialog.create(activity);
        updateDialog.setup(new ItemProvider() {
            @Override
            public void onItemClick(Context context, int itemId) {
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
            public void onModifyItem(final Context context, View view, int position) {

                // Views are found by resource name through ResourceLookup. If one is not in the
                // given view, findViewById returns null and the setters below throw a
                // NullPointerException.
                LinearLayout packViewConfig = (LinearLayout) view.findViewById(ResourceLookup.getViewId(context,"logout_back_config"));
                LinearLayout packViewCancel = (LinearLayout) view.findViewById(ResourceLookup.getViewId(context,"logout_back_cancel"));
                TextView txtConfig = (TextView) view.findViewById(ResourceLookup.getViewId(context,"logout_tips_config"));
                TextView txtCancel = (TextView) view
                        .findViewById(ResourceLookup.getViewId(context,"logout_tips_cancel"));
                TextView logoutContent = (TextView) view
                        .findViewById(ResourceLookup.getViewId(context,"logout_txt"));
                TextView logoutTitle = (TextView) view
                        .findViewById(ResourceLookup.getViewId(context,"logout_title"));

                packViewConfig.setBackgroundResource(ResourceLookup.getDrawableId(context,"weixin_btn"));
                txtConfig.setText(ResourceLookup.getStringId(context,"update_confirm"));
                packViewCancel.setBackgroundResource(ResourceLookup.getDrawableId(context,"qq_btn"));
                txtCancel.setText(ResourceLookup.getStringId(context,"update_cancel"));

                logoutContent.setText(ResourceLookup.getStringId(context,"update_content"));

                logoutTitle.setText(ResourceLookup.getStringId(context,"back_title"));

                // type 4 hides the cancel button
                if (type == 4) {
                    packViewCancel.setVisibility(View.GONE);
                }


                // Alpha drops to 0.5 on press and returns to 1.0 on release or cancel. The action
                // fires on ACTION_UP wherever the finger lifts, since no bounds check is made.
                // Returning true consumes every event of the gesture.
                packViewConfig
                        .setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    v.setAlpha(0.5f);
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.setAlpha(1.0f);
                                    updateDialog.dismiss();

                                    // This is called from a touch handler on the UI thread, so
                                    // runOnUiThread runs ProgressDialogShower at once and the
                                    // progress views exist before the downloader can report
                                    // progress.
                                    activity.runOnUiThread(new ProgressDialogShower(ExitDialogHelper.this));

                                    // A new downloader replaces any earlier one, and
                                    // DownloadProgressListener reaches it through this field.
                                    apkDownloader = new ApkDownloader(activity);
                                    apkDownloader.download(downloadUrl, fileName, new DownloadProgressListener(ExitDialogHelper.this));

                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                    v.setAlpha(1.0f);
                                }
                                return true;
                            }
                        });

                packViewCancel
                        .setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(final View v,
                                                   MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    v.setAlpha(0.5f);
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.setAlpha(1.0f);
                                    
                                    
                                    // The prompt is dismissed and the activity finished before
                                    // initSuccess is posted. The cast requires the context given
                                    // to onModifyItem to be an Activity.
                                    updateDialog.dismiss();
                                    activity.finish();
                                    ((Activity)context).runOnUiThread(new Runnable()
        							{
        								@Override
        								public void run(){
        									callback.initSuccess();
        								}
        							});
                                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                    v.setAlpha(1.0f);
                                }
                                return true;
                            }
                        });

            }
        });

        updateDialog.disableClicks();
        // Neither the back key nor an outside touch can dismiss it, so the user must press a
        // button.
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

}
