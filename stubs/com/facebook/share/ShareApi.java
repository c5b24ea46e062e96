package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's ShareApi (a post without a dialog): with a signed-in user the post
 * succeeds with a new post id, without one it fails.
 */
public class ShareApi {
    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            callback.onError(new FacebookException("An active access token must be used"));
        } else {
            callback.onSuccess(new Sharer.Result(token.getUserId() + "_" + System.currentTimeMillis()));
        }
    }
}
