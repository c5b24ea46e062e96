/*
 * Passes Google login results unchanged to a ChannelLoginCallBack, keeping the error code and
 * message on failure and the user and parameters on success, one call for one call.
 */
package com.renlara.sdk.account.manager;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.account.interfaces.IResult;

class GoogleLoginCallBack implements IResult {

    final PlatformManager manager;
    final ChannelLoginCallBack callback;

    GoogleLoginCallBack(PlatformManager platformManager, ChannelLoginCallBack call) {
        manager = platformManager;
        callback = call;
    }

    @Override
    public void fail(int errorCode, String msg) {
        callback.fail(errorCode,msg);
    }

    @Override
    public void success(UserInfo userInfo, NetParamsBean params) {
        callback.success(userInfo,params);
    }
}
