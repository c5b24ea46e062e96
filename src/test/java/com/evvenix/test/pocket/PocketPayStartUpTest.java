package com.evvenix.test.pocket;

import static org.junit.Assert.assertEquals;

import com.evvenix.test.TestSupport;
import com.renlara.pay.cache.WebOrderCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pay module's start-up in a process of its own (a class runs in its own JVM): the pay module
 * checks the web orders it cached once, when it is first set up.
 */
@RunWith(RobolectricTestRunner.class)
public class PocketPayStartUpTest {

    @Test
    public void aCachedWebOrderIsCheckedAtStartUp() {
        WebOrderCache cache = WebOrderCache.getInstance(RuntimeEnvironment.getApplication());
        cache.saveOrder("PT100042"); // left by an earlier run; this server does not know it
        TestSupport.launchInited();
        TestSupport.waitFor("the order's check", () -> cache.getOrderIds().isEmpty());
        assertEquals("PT100042", TestSupport.server().received("/extend-sdk/road7/pay/order/tid/get").get(0).get("transactionId"));
    }
}
