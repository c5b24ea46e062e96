/*
 * show ignores Mode, which the SDK uses to pick how the dialog opens.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/** Stand-in for the Facebook SDK's ShareDialog (see FacebookDialogBase); it can always show. */
public class ShareDialog extends FacebookDialogBase<ShareContent, Sharer.Result> {
    public enum Mode {
        AUTOMATIC, WEB
    }

    public ShareDialog(Activity activity) {
        super(activity, CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode());
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void show(ShareContent content, Mode mode) {
        show(content);
    }

    @Override
    protected Sharer.Result result(Intent data) {
        return new Sharer.Result(data.getStringExtra("postId"));
    }
}
