/*
 * Writes messages at error level under one tag, but only when the config's "isDebug" value is "1"
 * or when no config exists yet.
 */
package com.meltevia.integrate.util;

import android.util.Log;

import com.meltevia.integrate.core.SdkManager;

public final class LogUtil {

    public static void logDebug(String msg) {
        if(SdkManager.getInstance().getSDKConfig() == null){
            Log.e("INTEGRATESDK", msg);
        }else {
            if (!"1".equals(SdkManager.getInstance().getSDKConfig().getValue("isDebug"))) {
                return;
            }
            Log.e("INTEGRATESDK", msg);
        }
    }
}
