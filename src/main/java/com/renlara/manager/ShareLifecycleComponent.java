/*
 * Holds the adapter that ComponentFactory returns for index 2 in one lazily created object, and
 * relays onActivityResult calls to it with their arguments unchanged.
 */
package com.renlara.manager;

import android.app.Activity;
import android.content.Intent;

import com.renlara.adapter.ShareLifecycleAdapter;
import com.renlara.pluginlibs.ComponentFactory;

public class ShareLifecycleComponent {
    private ShareLifecycleAdapter shareLifecycleAdapter;
    private static ShareLifecycleComponent instance = null;

    private ShareLifecycleComponent(){

    }
    public static ShareLifecycleComponent getInstance(){
        if (instance == null){
            instance = new ShareLifecycleComponent();
        }
        return instance;
    }

    public void init(){
        // SDKShare.initComponent calls this only after the factory has loaded its configuration.
        shareLifecycleAdapter = (ShareLifecycleAdapter) ComponentFactory.getInstance().initComponent(2);
    }

    public void onActivityResult(final Activity context, int requestCode, int resultCode, Intent data){
        // Before init, or when the factory returns null, results are dropped without any error.
        if (shareLifecycleAdapter != null){
            shareLifecycleAdapter.onActivityResult(context, requestCode, resultCode, data);
        }
    }

}
