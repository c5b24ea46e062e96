/*
 * Last step of SDK start-up: on failure it reports init fail to the game and logs the message; on
 * success it marks the PlatformManager initialised, reports success and starts payment setup with
 * the activity given to initSDK.
 */
package com.renlara.sdk.account.manager;

import com.renlara.helper.CallBackHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.router.helper.AccountCallPayHelper;
import com.renlara.sdk.utils.LogUtils;

class SdkInitCallBack implements ParseResultCallBack {

    final AdIdInitCallBack owner;

    SdkInitCallBack(AdIdInitCallBack adIdInitCallBack) {
        owner = adIdInitCallBack;
    }

    @Override
    public void fail(int errorCode, String msg) {
        CallBackHelper.initFail("init fail");
        LogUtils.e(msg);
    }

    @Override
    public void success(Response response) {
        owner.manager.isInit = true;
        LogUtils.e("init success ");
        CallBackHelper.initSuccess();
        AccountCallPayHelper.getInstance().initPay(owner.activity);
    }
}
