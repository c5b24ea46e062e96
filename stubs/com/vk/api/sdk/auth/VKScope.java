package com.vk.api.sdk.auth;

/** Stand-in for the VK SDK's VKScope: the permissions a login asks for. */
public enum VKScope {
    PHOTOS, WALL, OFFLINE
}
