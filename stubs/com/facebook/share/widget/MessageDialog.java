/*
 * canShow answers true for any content, though the SDK's depends on Messenger being installed.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/** Stand-in for the Facebook SDK's Messenger MessageDialog (see FacebookDialogBase); it can always show. */
public class MessageDialog extends FacebookDialogBase<ShareContent, Sharer.Result> {
    public MessageDialog(Activity activity) {
        super(activity, CallbackManagerImpl.RequestCodeOffset.Message.toRequestCode());
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public static void show(Activity activity, ShareContent content) {
        new MessageDialog(activity).show(content);
    }

    @Override
    protected Sharer.Result result(Intent data) {
        return new Sharer.Result(data.getStringExtra("postId"));
    }
}
