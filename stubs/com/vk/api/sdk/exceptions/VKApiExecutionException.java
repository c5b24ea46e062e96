package com.vk.api.sdk.exceptions;

/** Stand-in for the VK SDK's failed API call. */
public class VKApiExecutionException extends VKApiException {
    public VKApiExecutionException(String message) {
        super(message);
    }
}
