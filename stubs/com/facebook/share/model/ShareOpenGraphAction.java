/*
 * build returns the builder's own action; the SDK builds a new one.
 */
package com.facebook.share.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Facebook SDK's ShareOpenGraphAction: an action type and its objects. */
public class ShareOpenGraphAction {
    public String actionType;
    public final Map<String, ShareOpenGraphObject> objects = new HashMap<>();

    public static class Builder {
        private final ShareOpenGraphAction action = new ShareOpenGraphAction();

        public Builder setActionType(String actionType) {
            action.actionType = actionType;
            return this;
        }

        public Builder putObject(String key, ShareOpenGraphObject object) {
            action.objects.put(key, object);
            return this;
        }

        public ShareOpenGraphAction build() {
            return action;
        }
    }
}
