/*
 * Adapts Facebook login results to a ChannelLoginCallBack: success passes the user and parameters
 * straight through, an error becomes fail with code -1 and a fixed message, and a cancel is only
 * logged, so the channel callback hears nothing in that case.
 */
package com.renlara.sdk.account.manager;

import com.renlara.interfaces.LoginCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.utils.LogUtils;

class FacebookLoginCallBack implements LoginCallBack {

    final PlatformManager manager;
    final ChannelLoginCallBack callback;

    FacebookLoginCallBack(PlatformManager platformManager, ChannelLoginCallBack call) {
        manager = platformManager;
        callback = call;
    }

    @Override
    public void onCancel() {
        LogUtils.e("fb login cancel");
    }

    @Override
    public void onError() {
        callback.fail(-1, "fb login error");
    }

    @Override
    public void onSuccess(UserInfo userInfo, NetParamsBean params) {
        callback.success(userInfo, params);
    }
}
