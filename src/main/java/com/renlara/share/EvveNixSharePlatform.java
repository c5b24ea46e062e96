/*
 * Static entry points for sharing. socialPlugin makes sure the Facebook SDK is initialized before
 * passing the request to ShareHelper. onActivityResult passes the host activity's results to
 * ShareHelper so that Facebook dialog callbacks can fire.
 */
package com.renlara.share;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.renlara.router.service.SocialCallBack;
import com.renlara.share.bean.SocialBean;
import com.renlara.share.helper.ShareHelper;

public class EvveNixSharePlatform {
    /**
     * onActivityResult 回调
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享插件
     */
    public static void socialPlugin(final Activity activity, final SocialBean socialBean, final SocialCallBack socialCallBack) {
        // When the SDK is not ready, dispatch waits for the asynchronous onInitialized callback;
        // otherwise it runs at once on the calling thread.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity, new FacebookSdk.InitializeCallback() {
                @Override
                public void onInitialized() {
                    ShareHelper.getInstance().socialPlugin(activity, socialBean, socialCallBack);
                }
            });
        } else {
            ShareHelper.getInstance().socialPlugin(activity, socialBean, socialCallBack);
        }
    }
}
