/*
 * build returns the builder's own object; the SDK builds a new one.
 */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Facebook SDK's ShareOpenGraphObject: named values of an Open Graph object. */
public class ShareOpenGraphObject {
    public final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        private final ShareOpenGraphObject object = new ShareOpenGraphObject();

        public Builder putString(String key, String value) {
            object.values.put(key, value);
            return this;
        }

        public Builder putPhotoArrayList(String key, ArrayList<SharePhoto> photos) {
            object.values.put(key, photos);
            return this;
        }

        public ShareOpenGraphObject build() {
            return object;
        }
    }
}
