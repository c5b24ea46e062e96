/*
 * Gives the whole process one place to hold four callbacks: init, platform login, pay and
 * permission request. Code that registers a callback and code that later invokes it meet through
 * the single instance. Each slot holds only the most recently set value and is null until set.
 */
package com.renlara.netbeans;

import com.renlara.interfaces.InitCallBack;
import com.renlara.interfaces.PlatformLoginCallBack;
import com.renlara.interfaces.PayCallBack;
import com.renlara.sdk.utils.interfaces.AskPermissionCallBack;

public class Road7CallManager {

    private static Road7CallManager INSTANCE = null;

    /**
     * Created on the first call and the same object returned afterwards.
     */
    public static Road7CallManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Road7CallManager();
        }
        return INSTANCE;
    }


    private InitCallBack initCallBack;

    public InitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * Replaces any earlier callback; passing null clears the slot.
     */
    public void setInitCallBack(InitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    private PlatformLoginCallBack loginCallBack;

    public PlatformLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(PlatformLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    private PayCallBack payCallBack;

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    private AskPermissionCallBack askPermissionCallBack;

    public AskPermissionCallBack getAskPermissionCallBack() {
        return askPermissionCallBack;
    }

    public void setAskPermissionCallBack(AskPermissionCallBack askPermissionCallBack) {
        this.askPermissionCallBack = askPermissionCallBack;
    }
}
