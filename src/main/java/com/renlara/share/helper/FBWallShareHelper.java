/*
 * Handles the Facebook wall, game-request and VK photo share types through one process-wide
 * instance. After the base share call, fbShare reads the inherited socialBean and dispatches on
 * its type, ignoring any other type code. The ShareDialog is built in initShareDialog and
 * registered on the inherited callbackManager, so its results come back through the activity
 * results that ShareHelper forwards here. Each outcome is reported through the inherited
 * socialCallBack, built with callBackJsonSuccess, or with callBackJsonFail and the fixed code
 * 111111.
 */
package com.renlara.share.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.renlara.router.helper.ShareCallVKHelper;
import com.renlara.router.service.SocialCallBack;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.share.R;
import com.renlara.share.bean.SocialBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FBWallShareHelper extends SocialBaseHelper {

    /**
     * Created in initShareDialog; shareLink and sharePhoto show through it, so a null field here
     * would stop both paths.
     */
    private ShareDialog shareDialog;
    private static FBWallShareHelper instance = null;

    private FBWallShareHelper() {
    }

    /**
     * Lazily created on the first call and reused afterwards, so the dialog and the inherited
     * fields carry over from one share to the next.
     */
    public static FBWallShareHelper getInstance() {
        if (null == instance) {
            instance = new FBWallShareHelper();
        }
        return instance;
    }


    @Override
    protected void initShareDialog(Activity activity) {
        shareDialog = new ShareDialog(activity);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Wall posts report an empty recipient list, so the success payload is built the
                // same way as for game requests.
                ArrayList<String> recipientsList = new ArrayList<>();
                socialCallBack.socialSuccessCallBack(callBackJsonSuccess(recipientsList));
            }

            @Override
            public void onCancel() {
                Log.e("fbshare", "onCancel: ");
                // Cancel and error both go to the fail callback; cancel carries fixed text and
                // error carries the exception's string.
                socialCallBack.socialFailCallBack(callBackJsonFail(111111, " cancel "));
            }

            @Override
            public void onError(FacebookException e) {
                Log.e("fbshare", "onError: " + e.getMessage());
                socialCallBack.socialFailCallBack(callBackJsonFail(111111, e.toString()));
            }
        });
    }

    @Override
    public void share(Activity activity, SocialBean bean, SocialCallBack socialCallBack) {
        super.share(activity, bean, socialCallBack);
        fbShare();
    }

    private void fbShare() {
        if (socialBean == null) return;
        // Example: type 8 goes to inviteFriend, while a Messenger type such as 9 matches no case
        // and does nothing here.
        switch (socialBean.getType()) {
            case SocialBean.TYPE_FB_LINK:
                shareLink(socialBean);
                break;
            case SocialBean.TYPE_FB_INVITE_FRIENDS:
                inviteFriend(socialBean);
                break;
            case SocialBean.TYPE_FB_PHOTO:
                sharePhoto(socialBean);
                break;
            case SocialBean.TYPE_VK_PHOTO:
                shareVkPhoto(socialBean, socialCallBack);
                break;
        }
    }

    private void inviteFriend(SocialBean socialBean) {
        GameRequestDialog requestDialog = new GameRequestDialog(activity);
        // On success, the recipient ids Facebook returns are forwarded, unlike the wall share's
        // empty list.
        requestDialog.registerCallback(callbackManager,
                new FacebookCallback<GameRequestDialog.Result>() {
                    public void onSuccess(GameRequestDialog.Result result) {
                        socialCallBack.socialSuccessCallBack(callBackJsonSuccess(result.getRequestRecipients()));
                    }

                    public void onCancel() {
                        socialCallBack.socialFailCallBack(callBackJsonFail(111111, " cancel "));
                    }

                    public void onError(FacebookException error) {
                        socialCallBack.socialFailCallBack(callBackJsonFail(111111, error.toString()));
                    }
                });
        // Title, message, recipients and object id come straight from the bean; null fields are
        // passed to the builder as they are.
        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle(socialBean.getTitle())
                .setMessage(socialBean.getDesc())
                .setRecipients(socialBean.getFriendList())
                .setObjectId(socialBean.getObjectId())
                .build();
        // If the dialog cannot be shown, the method returns without calling any callback.
        if (GameRequestDialog.canShow()) {
            GameRequestDialog.show(activity, content);
        }
    }

    private void shareLink(SocialBean bean) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(bean.getUrl()))
                .build();
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // Mode.WEB makes the SDK present the link share in its web dialog instead of the
            // native app.
            shareDialog.show(content, ShareDialog.Mode.WEB);
        }
    }

    private void sharePhoto(SocialBean socialBean) {
        this.socialBean = socialBean;

        // Photo shares are gated on the com.facebook.katana package; when it is absent the user
        // gets a toast and no callback fires.
        if (!isPackageInstalled("com.facebook.katana", activity)) {
            Toast.makeText(activity, R.string.facebook_not_install, Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing or undecodable file yields null and reports plain text, not the JSON that
        // callBackJsonFail builds.
        Bitmap bitmap = FileUtils.getBitMapFormPath(socialBean.getPhotoPath());
        if (bitmap == null) {
            socialCallBack.socialFailCallBack("photo path is null");
            LogUtils.e("photo path is null");
            return;
        }
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // AUTOMATIC lets the SDK choose how to present the photo share.
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }



    private void shareVkPhoto(SocialBean socialBean, final SocialCallBack socialCallBack) {
        // Only a null path is checked here; in that case the method logs and returns without
        // calling any callback.
        if (socialBean.getPhotoPath() == null) {
            LogUtils.e("photo path is null");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("photoPath", socialBean.getPhotoPath());
            jsonObject.put("title", socialBean.getTitle());

            // Path and title go to ShareCallVKHelper as a JSON string, along with the caller's
            // callback, so the VK result is not reported from this class.
            ShareCallVKHelper.getInstance().sharePhoto(activity, jsonObject.toString(), socialCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
