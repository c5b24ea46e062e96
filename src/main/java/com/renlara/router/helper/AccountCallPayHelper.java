/*
 * Gives the account side a single entry point to the payment module, looked up through ARouter by
 * the ACCOUNT_PAY path. Each call resolves the service again, forwards its arguments, and does
 * nothing when no service is found. initPay, startPay and onActivityResult are passed straight
 * through, so the caller controls their order. Exceptions are caught and logged with a hint about
 * the Application setup instead of being thrown.
 */
package com.renlara.router.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;
import com.renlara.router.RouterMap;
import com.renlara.router.service.IAccountCallPayModuleService;

public class AccountCallPayHelper {

    private static AccountCallPayHelper instance;

    /**
     * Lazily creates the one instance; the private constructor stops other code from creating
     * more.
     */
    public static AccountCallPayHelper getInstance() {
        if (instance == null) {
            instance = new AccountCallPayHelper();
        }
        return instance;
    }

    private AccountCallPayHelper() {
    }


    public void initPay(Activity context) {
        try {
            // navigation() returns null when nothing is registered for the path, which is why
            // there is a null check. A registered object of another type would throw
            // ClassCastException, and the catch absorbs it.
            IAccountCallPayModuleService payService = (IAccountCallPayModuleService) ARouter.getInstance()
                    .build(RouterMap.ACCOUNT_PAY).navigation();
            if (payService != null) {
                payService.initPay(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EvveNix", "请务必在你的Application中继承 EvveNixPlatformApplication，否则SDK功能将会不完整");
        }
    }

    public void startPay(Activity context, GameRoleBean bean, PayCallBack callBack) {
        try {
            IAccountCallPayModuleService payService = (IAccountCallPayModuleService) ARouter.getInstance()
                    .build(RouterMap.ACCOUNT_PAY).navigation();
            if (payService != null) {
                // The caller's PayCallBack goes to the service unchanged and this helper never
                // calls it itself. If no service is found, the callback is never invoked.
                payService.startPay(context, bean, callBack);
            }
        } catch (Exception e) {
            Log.e("EvveNix", "请务必在你的Application中继承 EvveNixPlatformApplication，否则SDK功能将会不完整");
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            IAccountCallPayModuleService payService = (IAccountCallPayModuleService) ARouter.getInstance()
                    .build(RouterMap.ACCOUNT_PAY).navigation();
            if (payService != null) {
                // Forwards activity results so the payment service can handle those that belong to
                // it.
                payService.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            Log.e("EvveNix", "请务必在你的Application中继承 EvveNixPlatformApplication，否则SDK功能将会不完整");
        }
    }
}
