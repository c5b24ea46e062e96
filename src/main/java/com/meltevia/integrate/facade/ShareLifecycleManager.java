package com.meltevia.integrate.facade;

import android.app.Activity;
import android.content.Intent;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketShareLifecycleAdapter;

public final class ShareLifecycleManager {

    private static ShareLifecycleManager instance;

    private PocketShareLifecycleAdapter adapter;

    /*
     * Initialized
     */
    private boolean initialized = false;

    private ShareLifecycleManager() {

    }

    /*
     * Gets share lifecycle manager instance
     *
     * @return  share lifecycle manager instance
     */
    public static ShareLifecycleManager getInstance() {
        if (instance == null) {
            instance = new ShareLifecycleManager();
        }
        return instance;
    }

    public final void init() {
        if (!initialized) {
            initialized = true;
            adapter = (PocketShareLifecycleAdapter) PluginManager.getInstance().createPlugin(5);
        }
    }

    /*
     * onActivityResult
     *
     * @param activity  current activity
     * @param requestCode  request code
     * @param resultCode  result code
     * @param data  return data
     */
    public final void onActivityResult(Activity activity,
                                       int requestCode,
                                       int resultCode,
                                       Intent data) {
        if (null != adapter) {
            adapter.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
