/*
 * Lets the payment side open the account module's personal center through ARouter's PAY_ACCOUNT
 * route. It also keeps one IOpenPersonalCenterCallBack that other code can set and read on the
 * shared instance. The stored callback is only held here; openPersonalCenter does not use it.
 */
package com.renlara.router.helper;

import android.app.Activity;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlara.router.RouterMap;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.router.service.IPayCallAccountMoudleService;

public class PayCallAccountHelper {
    /**
     * Starts as null and stays on the singleton until it is replaced.
     */
    private IOpenPersonalCenterCallBack openPersonalCenterCallBack;

    private static PayCallAccountHelper instance;

    public static PayCallAccountHelper getInstance() {
        if (instance == null) {
            instance = new PayCallAccountHelper();
        }
        return instance;
    }

    private PayCallAccountHelper() {
    }

    public void openPersonalCenter(Activity context) {
        try {
            // The service is resolved again on each call. A null service means the request is
            // ignored, and errors are logged rather than thrown.
            IPayCallAccountMoudleService accountService = (IPayCallAccountMoudleService) ARouter.getInstance()
                    .build(RouterMap.PAY_ACCOUNT).navigation();
            if (accountService != null) {
                accountService.openPersonalCenter(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EvveNix", "请务必在你的Application中继承 EvveNixPlatformApplication，否则SDK功能将会不完整");
        }
    }

    public IOpenPersonalCenterCallBack getOpenPersonalCenterCallBack() {
        return openPersonalCenterCallBack;
    }

    public void setOpenPersonalCenterCallBack(IOpenPersonalCenterCallBack openPersonalCenterCallBack) {
        this.openPersonalCenterCallBack = openPersonalCenterCallBack;
    }
}
