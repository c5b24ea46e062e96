package com.vk.api.sdk;

/** Stand-in for the VK SDK's VKApiConfig: the API version calls name. */
public class VKApiConfig {
    public String getVersion() {
        return "5.131";
    }
}
