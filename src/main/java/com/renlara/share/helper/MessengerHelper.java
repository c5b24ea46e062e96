/*
 * Handles the Messenger link and template share types through one process-wide instance. After the
 * base share call, messengerShare dispatches on the inherited socialBean's type and leaves every
 * other type alone. initShareDialog registers a MessageDialog on the inherited callbackManager, so
 * results reach socialCallBack through the Message-code activity results that ShareHelper forwards
 * here. Both active paths check the Messenger app or dialog availability first, and they end
 * silently when the dialog cannot be shown.
 */
package com.renlara.share.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.MessageDialog;
import com.renlara.router.service.SocialCallBack;
import com.renlara.share.R;
import com.renlara.share.bean.SocialBean;

import java.util.ArrayList;

public class MessengerHelper extends SocialBaseHelper {

    private static MessengerHelper instance = null;

    /**
     * Holds the registered Facebook callback; the share paths call MessageDialog.show statically
     * rather than going through this field.
     */
    private MessageDialog messageDialog;

    private MessengerHelper() {

    }

    /**
     * Lazily created on the first call and reused afterwards, so the dialog and the inherited
     * fields persist across shares.
     */
    public static MessengerHelper getInstance() {
        if (null == instance) {
            instance = new MessengerHelper();
        }
        return instance;
    }


    @Override
    protected void initShareDialog(Activity activity) {
        messageDialog = new MessageDialog(activity);
        messageDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("--->", result.getPostId() + "messenger success");
                // Success passes the raw post id as it is, instead of the JSON from
                // callBackJsonSuccess that the Facebook helper sends.
                socialCallBack.socialSuccessCallBack(result.getPostId());
            }

            @Override
            public void onCancel() {
                Log.e("--->", "messenger cancel");
                // Cancel and error are mapped to fixed text with code 111111; the exception's
                // message only goes to the log.
                socialCallBack.socialFailCallBack(callBackJsonFail(111111,"share cancel"));
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("--->", "messenger error"+error.getMessage());
                socialCallBack.socialFailCallBack(callBackJsonFail(111111,"share error"));
            }
        });
    }

    @Override
    public void share(Activity activity, SocialBean bean, SocialCallBack socialCallBack) {
        super.share(activity, bean, socialCallBack);
        messengerShare();
    }

    private void messengerShare() {
        if (socialBean == null) return;
        // Example: type 10 goes to shareImg, while type 4 matches nothing here and is left to
        // FBWallShareHelper.
        switch (socialBean.getType()) {
            case SocialBean.TYPE_MESSENGER_LINK:
                shareLink(socialBean);
                break;
            case SocialBean.TYPE_MESSENGER_PHOTO:
                shareImg(socialBean);
                break;
        }
    }
    /**
     * Public, but it reads the activity field, so a share call must already have set it.
     */
    public void shareLink(SocialBean bean) {
        // When the com.facebook.orca package is missing, the user sees a toast and no callback
        // fires.
        if (!isPackageInstalled("com.facebook.orca", activity)) {
            Toast.makeText(activity, R.string.messenger_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(bean.getUrl()))
                .build();
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            MessageDialog.show(activity, content);
        }
    }

    private void shareImg(SocialBean bean) {
        // Title and button text are both checked first; an empty or null value ends the share with
        // a fail callback carrying code 111111.
        if (TextUtils.isEmpty(bean.getTitle())) {
            socialCallBack.socialFailCallBack(callBackJsonFail(111111,"title is null"));
            return;
        }
        if (TextUtils.isEmpty(bean.getMessengerButton())) {
            socialCallBack.socialFailCallBack(callBackJsonFail(111111,"MessengerButton title is null"));
            return;
        }

        // The button opens the bean's url, and photoPath is parsed as the template's image URL, so
        // here it has to hold a URL, not a file path.
        ShareMessengerURLActionButton button = new ShareMessengerURLActionButton.Builder()
                .setTitle(bean.getMessengerButton())
                .setUrl(Uri.parse(bean.getUrl()))
                .build();

        ShareMessengerGenericTemplateElement element = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(bean.getTitle())
                .setSubtitle(bean.getDesc())
                .setButton(button)
                .setImageUrl(Uri.parse(bean.getPhotoPath()))
                .build();
        Log.e("--->",element.getImageUrl().toString());

        // The template is marked sharable and carries a fixed page id string.
        final ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                .setGenericTemplateElement(element)
                .setPageId("page id")
                .setIsSharable(true)
                .build();

        // Availability is checked for the generic template content class; when it is unavailable
        // the method ends without a callback.
        if (MessageDialog.canShow(ShareMessengerGenericTemplateContent.class)) {
            MessageDialog.show(activity, content);
        }
    }

    /**
     * Open Graph variant: a non-null photo path becomes the image URL, and the content is posted
     * directly through ShareApi without a dialog.
     */
    private void shareOpenGraphImg(SocialBean bean) {
        if (TextUtils.isEmpty(bean.getTitle())) {
            socialCallBack.socialFailCallBack(callBackJsonFail(111111, "title is null"));
            return;
        }
        String photoPath = bean.getPhotoPath();
        SharePhoto.Builder builder = new SharePhoto.Builder();
        if (photoPath == null) {
            Bitmap bitmap = FileUtils.getBitMapFormPath(bean.getPhotoPath());
            if (bitmap == null) return;
            builder.setBitmap(bitmap);
        } else {
            builder.setImageUrl(Uri.parse(photoPath));
        }
        builder.setUserGenerated(false);

        // The photo goes into a game object, which becomes the object of a play action, and
        // setPreviewPropertyName names the same game key that createPlayActionWithGame uses.
        ShareOpenGraphObject gameObject = createGameObject(builder.build());
        ShareOpenGraphAction action = createPlayActionWithGame(gameObject);
        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setAction(action)
                .setPreviewPropertyName("game")
                .build();
        // Results go only to the log; socialCallBack is never called from this path.
        ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("--->","success "+result.getPostId());
            }

            @Override
            public void onCancel() {
                Log.e("--->","onCancel ");
            }

            @Override
            public void onError(FacebookException e) {
                Log.e("--->","onError "+e.getMessage());
            }
        });
    }

    /**
     * Builds an action of type play whose game property holds the given object.
     */
    private ShareOpenGraphAction createPlayActionWithGame(ShareOpenGraphObject game) {
        return new ShareOpenGraphAction.Builder()
                .setActionType("play")
                .putObject("game", game)
                .build();
    }

    private ShareOpenGraphObject createGameObject(final SharePhoto gesturePhoto) {
        // Fills the Open Graph fields with a fixed type and fixed strings made from the integer
        // literals 1 to 4, then attaches the one photo as the og:image array.
        return new ShareOpenGraphObject.Builder()
                .putString("og:title", 1+"")
                .putString("og:type", "fb_sample_rps:game")
                .putString("fb_sample_rps:player_gesture", 2+"")
                .putString("fb_sample_rps:opponent_gesture", 3+"")
                .putString("fb_sample_rps:result", 4+"")
                .putPhotoArrayList("og:image", new ArrayList<SharePhoto>() {{
                    add(gesturePhoto);
                }})
                .build();
    }

}
