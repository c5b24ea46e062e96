/*
 * Holds the share adapter that ComponentFactory returns for index 1 in one lazily created object,
 * and forwards socialPlugin requests to it.
 */
package com.renlara.manager;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.adapter.TwitterShareAdapter;
import com.renlara.pluginlibs.ComponentFactory;

public class TwitterShareComponent {
    private TwitterShareAdapter twitterShareAdapter;
    private static TwitterShareComponent instance = null;
    public static TwitterShareComponent getInstance(){
        if (instance == null){
            instance = new TwitterShareComponent();
        }
        return instance;
    }

    private TwitterShareComponent(){

    }

    public void init(){
        // The result is cast to TwitterShareAdapter, so a different component type at index 1
        // fails here with ClassCastException.
        twitterShareAdapter = (TwitterShareAdapter) ComponentFactory.getInstance().initComponent(1);
    }

    public void socialPlugin(Activity activity, SocialParams socialParams){
        // Requests made before init, or after init has returned null, are ignored.
        if(twitterShareAdapter != null){
            twitterShareAdapter.socialPlugin(activity,socialParams);
        }
    }

}
