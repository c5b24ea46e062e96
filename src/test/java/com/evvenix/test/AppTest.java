package com.evvenix.test;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Tests that start from the inited test app and a fresh stand-in server; an order and a role as a game sends them. */
public abstract class AppTest {
    public static final String ORDER = "{\"payway\":2,\"orderId\":\"g-77\",\"productId\":\"gem60\",\"money\":\"0.99\","
            + "\"coinType\":\"USD\",\"productName\":\"60 gems\",\"showCoin\":\"60\"}";
    public static final String ROLE = "{\"serverId\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"hunter\",\"roleLevel\":\"12\",\"vipLevel\":1}";

    protected final List<String> calls = new ArrayList<>();
    protected StandInServer server;
    protected MainActivity activity;

    @Before
    public void startApp() {
        server = TestSupport.server();
        activity = TestSupport.launchInited();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
