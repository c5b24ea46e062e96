/*
 * Loads plugin_config_share.xml into ComponentFactory before the three share components call init,
 * because each init fetches its adapter from that factory.
 */
package com.renlara.manager;

import android.content.Context;

import com.renlara.pluginlibs.ComponentFactory;

public class SDKShare {
    public static void initComponent(Context context){
        ComponentFactory.getInstance().init(context,"plugin_config_share.xml");
        FBShareComponent.getInstance().init();
        TwitterShareComponent.getInstance().init();
        ShareLifecycleComponent.getInstance().init();
    }
}
