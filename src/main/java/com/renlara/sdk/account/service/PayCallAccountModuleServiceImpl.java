/*
 * Exposes the account module's personal center to the payment side through an ARouter service
 * registered at /pay/account. openPersonalCenter forwards to EvveNixPlatform only when
 * PayCallAccountHelper holds a callback and otherwise does nothing.
 */
package com.renlara.sdk.account.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renlara.router.helper.PayCallAccountHelper;
import com.renlara.router.service.IPayCallAccountMoudleService;
import com.renlara.sdk.account.EvveNixPlatform;

@Route(path = "/pay/account")
public class PayCallAccountModuleServiceImpl implements IPayCallAccountMoudleService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void openPersonalCenter(Activity activity) {
        if (PayCallAccountHelper.getInstance().getOpenPersonalCenterCallBack() != null) {
            EvveNixPlatform.openPersonalCenter(activity, PayCallAccountHelper.getInstance().getOpenPersonalCenterCallBack());
        }
    }
}
