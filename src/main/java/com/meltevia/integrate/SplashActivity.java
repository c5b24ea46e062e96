/*
 * Concrete splash screen: once the animations end, it reports initSuccess to the init callback
 * held by SdkManager and then closes itself.
 */
package com.meltevia.integrate;

import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.LogUtil;

public class SplashActivity extends SplashScreenActivity {
    String action = "com.meltevia.start.game";

    @Override
    protected void jumpMainActivity() {
        LogUtil.logDebug("start action ===>" + action);

        // Guards both the holder and the init callback, so a missing callback only logs a message
        // instead of throwing.
        if (SdkManager.getInstance().getCallbackHolder() != null && SdkManager.getInstance().getCallbackHolder().getInitCallBack() != null) {
            SdkManager.getInstance().getCallbackHolder().getInitCallBack().initSuccess();
        } else {
            LogUtil.logDebug("SDKMeltevia.getInstance().getInitCallBack() == null");
        }
        instance.finish();
    }
}
