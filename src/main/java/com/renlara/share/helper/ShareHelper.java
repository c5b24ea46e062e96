/*
 * Central router for social actions. Every share request is offered to all three helpers, and each
 * acts only on the type codes it recognizes. Facebook activity results are routed back to the
 * helper that owns them, chosen by request code.
 */
package com.renlara.share.helper;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.renlara.router.service.SocialCallBack;
import com.renlara.share.bean.SocialBean;

public class ShareHelper {
    private static ShareHelper instance;
    public static ShareHelper getInstance() {
        if (null == instance) {
            instance = new ShareHelper();
        }
        return instance;
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share and game-request codes go to FBWallShareHelper, Message codes go to
        // MessengerHelper, and any other code is ignored.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode()
                || requestCode == CallbackManagerImpl.RequestCodeOffset.GameRequest.toRequestCode()) {
            FBWallShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Message.toRequestCode()) {
            MessengerHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }


    public void socialPlugin(Activity activity, SocialBean bean, SocialCallBack back) {
        // All three calls run for every request; for type 6, the Facebook helper shows a photo
        // share and MessengerHelper's switch matches nothing.
        FBWallShareHelper.getInstance().share(activity, bean, back);
        MessengerHelper.getInstance().share(activity, bean, back);
        SystemShareHelper.getInstance().share(activity, bean, back);
    }


}
