package com.evvenix.test.pocket;

import static org.junit.Assert.assertEquals;

import com.evvenix.test.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The test app through the Pocket channel that assets/plugin_config.xml names. */
@RunWith(RobolectricTestRunner.class)
public class PocketStartTest {

    @Test
    public void initGoesThroughThePlatformsInitConfig() {
        TestSupport.launchInited();
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.server().received("/config-sdk/road7/config/init").size());
    }
}
