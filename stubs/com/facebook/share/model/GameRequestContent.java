/*
 * build returns the builder's own object, which later setters change, unlike the SDK's new copy.
 */
package com.facebook.share.model;

import java.util.List;

/** Stand-in for the Facebook SDK's GameRequestContent: what a game request sends, and to whom. */
public class GameRequestContent {
    public String title;
    public String message;
    public List<String> recipients;
    public String objectId;

    public static class Builder {
        private final GameRequestContent content = new GameRequestContent();

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            content.message = message;
            return this;
        }

        public Builder setRecipients(List<String> recipients) {
            content.recipients = recipients;
            return this;
        }

        public Builder setObjectId(String objectId) {
            content.objectId = objectId;
            return this;
        }

        public GameRequestContent build() {
            return content;
        }
    }
}
