package com.evvenix.test.pocket;

import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evvenix.test.MainActivity;
import com.evvenix.test.TestSupport;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.callback.GameInitCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The test app through the Pocket channel that assets/plugin_config.xml names. */
@RunWith(RobolectricTestRunner.class)
public class PocketStartTest {

    @Test
    public void initGoesThroughThePlatformsInitConfig() {
        MainActivity activity = TestSupport.launchInited();
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.server().received("/config-sdk/road7/config/init").size());

        MelteviaSDK.getData(activity).put("sdk_client_url", "http://127.0.0.1:18089/");
        MelteviaSDK.getData(activity).put("meta_thirdAppId", "");
        List<String> calls = new ArrayList<>();
        MelteviaSDK.initSDK(activity, recorder(GameInitCallBack.class, calls));
        waitFor("the splash", () -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        TestSupport.startNextActivity(SplashActivity.class);
        assertEquals("[initSuccess()]", calls.toString());
    }
}
