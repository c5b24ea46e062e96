package com.evvenix.test;

import static org.robolectric.Shadows.shadowOf;

import com.meltevia.integrate.sdk.MyApplication;

/**
 * The test app's Application as a device runs it: the normal permissions the manifest asks for are
 * granted at install time, before the app starts (Robolectric grants none by itself), and the SDK's server (the
 * stand-in) is up before the app starts.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.WAKE_LOCK");
        TestSupport.server();
        super.onCreate();
    }
}
