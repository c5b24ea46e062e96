/*
 * Result callback for role submissions whose outcome is not needed: success and failure are both
 * accepted and ignored.
 */
package com.renlara.sdk.account.manager;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;

class NoOpResultCallBack implements ParseResultCallBack {

    final PlatformManager manager;

    NoOpResultCallBack(PlatformManager platformManager) {
        manager = platformManager;
    }

    @Override
    public void fail(int errorCode, String msg) {
    }

    @Override
    public void success(Response response) {
    }
}
