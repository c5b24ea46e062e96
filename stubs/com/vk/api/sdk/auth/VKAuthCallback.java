package com.vk.api.sdk.auth;

/** Stand-in for the VK SDK's login result callback. */
public interface VKAuthCallback {
    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
