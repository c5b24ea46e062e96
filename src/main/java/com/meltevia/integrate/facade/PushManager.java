/*
 * Lazily created singleton that passes push registration for a user id to a push adapter, and
 * register is skipped silently until init has set the adapter.
 */
package com.meltevia.integrate.facade;

import android.app.Activity;

import com.meltevia.integrate.PluginManager;
import com.meltevia.integrate.adapter.PocketPushAdapter;

/**
 * push manager
 *
 */
public final class PushManager {

    private static PushManager instance;

    private PocketPushAdapter adapter;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {

        if (null == instance) {
            instance = new PushManager();
        }

        return instance;
    }

    public final void init() {
        // Fetches plugin 4 from PluginManager, and a null result leaves register doing nothing.
        adapter = (PocketPushAdapter) PluginManager.getInstance().createPlugin(4);
    }

    public final void register(Activity activity, String userId) {
        if (null != adapter) {
            adapter.registerPush(activity, userId);
        }
    }
}
