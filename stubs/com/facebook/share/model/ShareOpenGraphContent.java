/*
 * build returns the builder's own content; the SDK builds a new one.
 */
package com.facebook.share.model;

/** Stand-in for the Facebook SDK's ShareOpenGraphContent: an Open Graph action to post. */
public class ShareOpenGraphContent extends ShareContent {
    public ShareOpenGraphAction action;
    public String previewPropertyName;

    public static class Builder {
        private final ShareOpenGraphContent content = new ShareOpenGraphContent();

        public Builder setAction(ShareOpenGraphAction action) {
            content.action = action;
            return this;
        }

        public Builder setPreviewPropertyName(String name) {
            content.previewPropertyName = name;
            return this;
        }

        public ShareOpenGraphContent build() {
            return content;
        }
    }
}
