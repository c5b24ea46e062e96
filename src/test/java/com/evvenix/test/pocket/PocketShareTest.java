/*
 * Drives MelteviaSDK.socialPlugin with different SocialParams codes from a launched, initialised
 * MainActivity. Each test checks the ordered SocialCallBack calls in calls, along with toasts,
 * started intents and the dialogs FacebookDialogBase kept. FacebookDialogBase.cancel and shown are
 * static, so reset clears them after every test to keep one test's state out of the next.
 */
package com.evvenix.test.pocket;

import static com.evvenix.test.TestSupport.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.evvenix.test.MainActivity;
import com.evvenix.test.TestSupport;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.callback.SocialCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Share through the Pocket channel: each SocialParams code, answered through the host's onActivityResult. */
@RunWith(RobolectricTestRunner.class)
public class PocketShareTest {
    private static final String URL = "http://share.example/share/index.html";
    /**
     * The recorder appends one string per callback, such as "socialSuccess(6)", and the tests
     * compare the whole list's toString, so both order and count matter.
     */
    private final List<String> calls = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() {
        activity = TestSupport.launchInited();
    }

    @After
    public void reset() {
        FacebookDialogBase.cancel = false;
        FacebookDialogBase.shown.clear();
    }

    /**
     * Null arguments are passed on as null. Idling the main looper after the call runs the work
     * posted to it, so the callbacks are recorded before the caller asserts.
     */
    private void share(int code, String title, String desc, String url, String photoPath) {
        SocialParams params = new SocialParams();
        params.setCode(code);
        params.setTitle(title);
        params.setDesc(desc);
        params.setUrl(url);
        params.setPhotoPath(photoPath);
        MelteviaSDK.socialPlugin(activity, params, recorder(SocialCallBack.class, calls));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers only a package name with Robolectric's package manager. Before this, codes 6 and 4
     * only show a "not installed" toast and record no callback.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private String photo() throws Exception {
        File file = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void facebookPhotoRequestAndLinkAnswerWithTheirCode() throws Exception {
        String photo = photo();
        share(6, null, null, null, photo);
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
        // Without com.facebook.katana, code 6 records nothing.
        assertEquals("[]", calls.toString());

        install("com.facebook.katana");
        share(6, null, null, null, photo);
        // A path to a file that does not exist is expected to answer socialFail(6, photo path is
        // null).
        share(6, null, null, null, photo + ".missing");
        // With cancel set, the code 8 game request is expected to fail with errorCode 111111. It
        // is reset so that code 7 succeeds.
        FacebookDialogBase.cancel = true;
        share(8, "加入我们吧", "加入我们吧", null, null);
        FacebookDialogBase.cancel = false;
        share(7, null, null, URL, null);
        assertEquals("[socialSuccess(6), socialFail(6, photo path is null), "
                + "socialFail(8, {\"type\":8,\"errorCode\":111111,\"errorMsg\":\" cancel \"}), socialSuccess(7)]", calls.toString());
        // Index 1 is the game request, so the test expects the failed photo share to have added no
        // dialog to shown.
        assertEquals("加入我们吧", ((GameRequestContent) FacebookDialogBase.shown.get(1)).title);
    }

    @Test
    public void messengerAndSystemShareSheets() throws Exception {
        TestSupport.click(activity, "share_link_fb");
        // The button starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("系统分享测试", send.getStringExtra(Intent.EXTRA_TEXT));

        // Code 14 sends the photo as EXTRA_STREAM, a FileProvider URI under the files path.
        share(14, "分享", null, null, photo());
        Uri stream = ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.evvenix.test.FileProvider/files/shot.png", stream.toString());

        share(11, "分享", "来玩游戏吧", URL, "http://img.example/a.png");
        FacebookDialogBase.cancel = true;
        share(11, "分享", "来玩游戏吧", URL, "http://img.example/a.png");
        // Cancel is still set here, yet the expected answer is "title is null", so the empty title
        // is rejected before any dialog result.
        share(11, "", "来玩游戏吧", URL, "http://img.example/a.png");
        FacebookDialogBase.cancel = false;
        share(4, null, null, URL, null);
        assertEquals("Messenger is not installed", ShadowToast.getTextOfLatestToast());
        install("com.facebook.orca");
        share(4, null, null, URL, null);
        assertEquals("[socialSuccess(11), "
                + "socialFail(11, {\"type\":10,\"errorCode\":111111,\"errorMsg\":\"share cancel\"}), "
                + "socialFail(11, {\"type\":10,\"errorCode\":111111,\"errorMsg\":\"title is null\"}), socialSuccess(4)]",
                calls.toString());
    }
}
