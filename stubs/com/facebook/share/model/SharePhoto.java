/*
 * build returns the builder's own photo; the SDK builds a new one.
 */
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for the Facebook SDK's SharePhoto: a picture, or the address of one. */
public class SharePhoto {
    public Bitmap bitmap;
    public Uri imageUrl;
    public boolean userGenerated;

    public static class Builder {
        private final SharePhoto photo = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            photo.bitmap = bitmap;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            photo.imageUrl = imageUrl;
            return this;
        }

        public Builder setUserGenerated(boolean userGenerated) {
            photo.userGenerated = userGenerated;
            return this;
        }

        public SharePhoto build() {
            return photo;
        }
    }
}
