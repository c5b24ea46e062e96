/*
 * Lazily created singleton that forwards pay requests to a payment adapter, and init must run
 * first, because pay does nothing while the adapter is null.
 */
package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketPayAdapter;
import com.meltevia.integrate.bean.PayParams;

/**
 * pay manager
 *
 */
public final class PayManager {

    private static PayManager instance;

    private PocketPayAdapter adapter;

    private PayManager() {
    }

    public static synchronized PayManager getInstance() {

        if (null == instance) {
            instance = new PayManager();
        }

        return instance;
    }

    public final void init() {
        // Asks PluginManager for plugin 1 and casts it, so a plugin of another type throws
        // ClassCastException here.
        adapter = (PocketPayAdapter) PluginManager.getInstance().createPlugin(1);
    }

    public final void pay(Activity activity, PayParams payParams) {
        if (null != adapter) {
            adapter.pay(activity, payParams);
        }
    }
}
