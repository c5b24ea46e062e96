package com.renlara.sdk.account;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 平台的 Application 入口: a game's Application may extend it, or call init/initRouter on getInstance().
 */
public class EvveNixPlatformApplication extends Application {

    private static EvveNixPlatformApplication instance;

    public static EvveNixPlatformApplication getInstance() {
        if (instance == null) {
            instance = new EvveNixPlatformApplication();
        }
        return instance;
    }

    // the platform needs nothing at Application start besides the router
    public void init(Application application) {
    }

    //模块间调用 (ARouter services such as "/pay/account")
    public void initRouter(Application application) {
        ARouter.init(application);
    }
}
