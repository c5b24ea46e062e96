package com.meltevia.integrate.adapter;

import android.app.Activity;

/**
 * <p>
 *      用于推送注册
 * </p>
 */
public abstract class PocketPushAdapter {
    /**
     * 注册推送
     * @param act 上下文
     * @param strUserID 用户ID
     */
    public void registerPush(Activity act,String strUserID){};


}
