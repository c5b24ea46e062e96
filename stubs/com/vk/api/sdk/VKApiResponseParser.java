package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiException;

/** Stand-in for the VK SDK's parser of an API answer. */
public interface VKApiResponseParser<T> {
    T parse(String response) throws VKApiException;
}
