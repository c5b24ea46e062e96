/*
 * Holds one lazily created manager that gets its share adapter from PluginManager via
 * createPlugin(2) in init and passes share requests on to it.
 */
package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketShareAdapter;
import com.meltevia.integrate.bean.SocialParams;

/**
 * share manager
 *
 */
public final class ShareManager {

    private static ShareManager instance;

    private PocketShareAdapter adapter;

    private ShareManager() {
    }

    /*
       * Gets share manager instance
       *
       * @return  share manager instance
       */
    public static synchronized ShareManager getInstance() {

        // Because getInstance is synchronized, concurrent first calls still create only one
        // instance.
        if (null == instance) {
            instance = new ShareManager();
        }

        return instance;
    }

    public final void init() {
        adapter = (PocketShareAdapter) PluginManager.getInstance().createPlugin(2);
    }

    /**
     * Does nothing if init has not run or produced no adapter.
     */
    public final void share(Activity activity, SocialParams socialParams) {
        if (null != adapter) {
            adapter.socialPlugin(activity, socialParams);
        }
    }
}
