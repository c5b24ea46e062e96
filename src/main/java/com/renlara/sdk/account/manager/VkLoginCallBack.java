/*
 * Adapts VK login results to a ChannelLoginCallBack: success passes the user and parameters
 * straight through, an error becomes fail with code -1 and a fixed message, and a cancel reports
 * nothing to the channel callback.
 */
package com.renlara.sdk.account.manager;

import com.renlara.interfaces.LoginCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;

class VkLoginCallBack implements LoginCallBack {

    final PlatformManager manager;
    final ChannelLoginCallBack callback;

    VkLoginCallBack(PlatformManager platformManager, ChannelLoginCallBack call) {
        manager = platformManager;
        callback = call;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError() {
        callback.fail(-1, "vk login error");

    }

    @Override
    public void onSuccess(UserInfo userInfo, NetParamsBean netParamsBean) {
        callback.success(userInfo, netParamsBean);
    }
}
