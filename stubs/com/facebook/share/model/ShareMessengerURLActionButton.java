/*
 * build returns the builder's own button, where the SDK builds anew.
 */
package com.facebook.share.model;

import android.net.Uri;

/** Stand-in for the Facebook SDK's ShareMessengerURLActionButton: a button that opens an address. */
public class ShareMessengerURLActionButton {
    public String title;
    public Uri url;

    public static class Builder {
        private final ShareMessengerURLActionButton button = new ShareMessengerURLActionButton();

        public Builder setTitle(String title) {
            button.title = title;
            return this;
        }

        public Builder setUrl(Uri url) {
            button.url = url;
            return this;
        }

        public ShareMessengerURLActionButton build() {
            return button;
        }
    }
}
