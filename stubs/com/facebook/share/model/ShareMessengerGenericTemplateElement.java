/*
 * build returns the builder's own element, which later setters change; the SDK's build makes a new
 * one.
 */
package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the Facebook SDK's ShareMessengerGenericTemplateElement: one card of a template. */
public class ShareMessengerGenericTemplateElement {
    public String title;
    public String subtitle;
    public ShareMessengerURLActionButton button;
    private Uri imageUrl;

    public Uri getImageUrl() {
        return imageUrl;
    }

    public static class Builder {
        private final ShareMessengerGenericTemplateElement element = new ShareMessengerGenericTemplateElement();

        public Builder setTitle(String title) {
            element.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            element.subtitle = subtitle;
            return this;
        }

        public Builder setButton(ShareMessengerURLActionButton button) {
            element.button = button;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            element.imageUrl = imageUrl;
            return this;
        }

        public ShareMessengerGenericTemplateElement build() {
            return element;
        }
    }
}
