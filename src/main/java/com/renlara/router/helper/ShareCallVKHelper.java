/*
 * Forwards photo-share requests to the VK share service found through ARouter's SHARE_VK route,
 * using a lazily created shared instance.
 */
package com.renlara.router.helper;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlara.router.RouterMap;
import com.renlara.router.service.IVKShare;
import com.renlara.router.service.SocialCallBack;

public class ShareCallVKHelper {
    private static ShareCallVKHelper instance;

    private ShareCallVKHelper() {
    }

    public static ShareCallVKHelper getInstance() {
        if (instance == null) {
            instance = new ShareCallVKHelper();
        }
        return instance;
    }

    public void sharePhoto(Activity activity, String json, SocialCallBack callBack) {
        try {
            // The JSON string and callback are passed through unchanged. If no service is
            // registered, the callback is never invoked, and any exception is only logged.
            IVKShare vkShare = (IVKShare) ARouter.getInstance().build(RouterMap.SHARE_VK).navigation();
            if (vkShare != null) {
                vkShare.sharePhoto(activity, json, callBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EvveNix", "请务必在你的Application中继承 EvveNixPlatformApplication，否则SDK功能将会不完整");
        }
    }
}
