/*
 * Launches the test app against StandInServer and checks each demo button by resource name: it
 * must exist and show some text. It then waits for SwitchHolder to report enabled and checks the
 * appId and packageId that the first init request carried. Finally it runs the splash Activity the
 * SDK queued, checks the latest toast, and draws the whole window into target/app-screen.png.
 */
package com.evvenix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.SwitchHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import standin.StandInServer;

/** Also the start command (README): it saves a picture of the test app's screen to target/app-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void appStartsWithItsButtonsAndInitSucceedsAfterTheSplash() throws IOException {
        StandInServer server = TestSupport.server();
        MainActivity activity = TestSupport.launch();
        // Each id is looked up with getIdentifier, which returns 0 for an unknown name. A missing
        // id therefore shows up as a null button, with the id as the assertion message.
        String[] ids = {"login_view_btn", "login_btn", "pay_btn", "person_center_btn", "share_link_fb", "share_pic_fb",
                "invite_fb", "point", "help", "share_pic_message", "share_link_message", "push", "show_ads_video"};
        for (String id : ids) {
            Button button = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            assertNotNull(id, button);
            assertTrue(id, button.getText().length() > 0);
        }
        // Polls SwitchHolder until it reports enabled; the init request is read from the server
        // only after that.
        TestSupport.waitFor("init verified by the server", SwitchHolder.getInstance()::isEnabled);
        // The first recorded init request. Its fields are compared with the constants
        // StandInServer exposes.
        Map<String, String> init = server.received("/config-abstract/abstract/config/init").get(0);
        assertEquals(StandInServer.APP_ID, init.get("appId"));
        assertEquals(StandInServer.PACKAGE_ID, init.get("packageId"));

        // Under Robolectric the splash is only queued. Starting it here comes before the toast
        // checked next.
        TestSupport.startNextActivity(SplashActivity.class);
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        savePicture(activity);
    }

    private static void savePicture(MainActivity activity) throws IOException {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
