/*
 * Shares through Android's own share sheet, using one lazily created shared instance. share stores
 * the request through the base class and then dispatches on the bean's type: 13 sends the
 * description as plain text, and 14 sends the file at the photo path as an image stream through a
 * FileProvider URI. Other types start nothing and call no callback.
 */
package com.renlara.share.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.renlara.router.service.SocialCallBack;
import com.renlara.share.bean.SocialBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemShareHelper extends SocialBaseHelper
{
    private static SystemShareHelper instance;

    /**
     * Created on first use without synchronization; every caller gets the same helper, whose
     * fields each share call overwrites.
     */
    public static SystemShareHelper getInstance() {
        if (null == instance) {
            instance = new SystemShareHelper();
        }
        return instance;
    }

    private void shareText(Activity activity, String title, String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        // The title only heads the chooser; it is not put into the shared text.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    private void sharePhoto(Activity activity, String url, String title)
    {
        try
        {
            if(!TextUtils.isEmpty(url))
            {
                File photoFile = new File(url);
                if (activity != null)
                {
                    String packageName = activity.getApplication().getPackageName();
                    // The authority is the app's package name plus ".FileProvider", which has to
                    // match a provider the app declares or no URI can be built for the file.
                    Uri uri = FileProvider.getUriForFile(activity, packageName + ".FileProvider", photoFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    if (uri != null && !TextUtils.isEmpty(url))
                    {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                    }
                    activity.startActivity(Intent.createChooser(shareIntent, title));
                }
            }
        }
        catch (SecurityException e)
        {
            // Only SecurityException is caught here; it is logged and reported as a failure.
            e.printStackTrace();
            socialCallBack.socialFailCallBack(callBackJsonFail(111111, e.toString()));
        }
    }

    private void sharePhotos(Activity activity, List<Uri> uris, String title) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast requires uris to actually be an ArrayList.
        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uris);
        share.setType("image/*");

        // A null or empty title skips the chooser and starts the send intent directly.
        if(title != null && title.length() != 0) {
            activity.startActivity(Intent.createChooser(share, title));
        } else {
            activity.startActivity(share);
        }

    }



    @Override
    protected void initShareDialog(Activity activity) {

    }

    private void sysShare(Activity activity,SocialBean socialBean) {
        if (socialBean == null) {
            // socialCallBack is already set at this point because share calls super.share before
            // this method.
            socialCallBack.socialFailCallBack("share fail ");
            return;
        }
        int type = socialBean.getType();
        switch (type) {
            case SocialBean.TYPE_UI_TEXT:
                shareText(activity, socialBean.getTitle(), socialBean.getDesc());
                break;
            case SocialBean.TYPE_UI_PHOTO:
                sharePhoto(activity, socialBean.getPhotoPath(), socialBean.getTitle());
                break;
        }
    }

    @Override
    public void share(Activity activity, SocialBean bean, SocialCallBack socialCallBack) {
        super.share(activity, bean, socialCallBack);
        sysShare(activity, bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
