package com.vk.api.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the VK SDK's VKMethodCall: an API method with its arguments (the stand-in API has one
 * version).
 */
public class VKMethodCall {
    final String method;
    final Map<String, String> args;

    private VKMethodCall(Builder builder) {
        method = builder.method;
        args = builder.args;
    }

    public static class Builder {
        private String method;
        private final Map<String, String> args = new HashMap<>();

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder args(String key, String value) {
            args.put(key, value);
            return this;
        }

        public Builder version(String version) {
            return this;
        }

        public VKMethodCall build() {
            return new VKMethodCall(this);
        }
    }
}
