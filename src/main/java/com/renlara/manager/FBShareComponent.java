/*
 * Holds the share adapter that ComponentFactory returns for index 0 in one lazily created object,
 * and forwards socialPlugin calls to it.
 */
package com.renlara.manager;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.adapter.FBShareAdapter;
import com.renlara.pluginlibs.ComponentFactory;

public class FBShareComponent {

    private FBShareAdapter fbShareAdapter;
    private static FBShareComponent instance = null;

    private FBShareComponent(){
    }

    public static FBShareComponent getInstance(){
        if (instance == null){
            instance = new FBShareComponent();
        }
        return instance;
    }
    public void init(){
        // The factory must be configured before this runs; until then, or if it yields null,
        // socialPlugin does nothing.
        fbShareAdapter = (FBShareAdapter) ComponentFactory.getInstance().initComponent(0);
    }

    public void socialPlugin(Activity activity, SocialParams socialParams){
        if(fbShareAdapter != null){
            fbShareAdapter.socialPlugin(activity,socialParams);
        }
    }

}
