package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiExecutionException;

/** Stand-in for the VK SDK's callback of VK.execute. */
public interface VKApiCallback<T> {
    void success(T result);

    void fail(VKApiExecutionException error);
}
