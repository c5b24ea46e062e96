/*
 * build returns the builder's own content, which later setters change; the SDK builds a new one.
 */
package com.facebook.share.model;

/** Stand-in for the Facebook SDK's ShareMessengerGenericTemplateContent: a Messenger template to send. */
public class ShareMessengerGenericTemplateContent extends ShareContent {
    public ShareMessengerGenericTemplateElement element;
    public String pageId;
    public boolean sharable;

    public static class Builder {
        private final ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent();

        public Builder setGenericTemplateElement(ShareMessengerGenericTemplateElement element) {
            content.element = element;
            return this;
        }

        public Builder setPageId(String pageId) {
            content.pageId = pageId;
            return this;
        }

        public Builder setIsSharable(boolean sharable) {
            content.sharable = sharable;
            return this;
        }

        public ShareMessengerGenericTemplateContent build() {
            return content;
        }
    }
}
