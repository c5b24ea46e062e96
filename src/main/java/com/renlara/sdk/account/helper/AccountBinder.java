/*
 * Starts third-party binding requests through one shared instance. Each public method builds a
 * fresh BindThirdParty for the given user, differing only in the BindType constant passed, sends
 * it, and then attaches the caller's callback to that same request object.
 */
package com.renlara.sdk.account.helper;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.BindType;
import com.renlara.sdk.account.operator.BindThirdParty;

/**
 * 帐号绑定
 */
public class AccountBinder {

    private static AccountBinder instance;

    /**
     * Lazily creates the single shared instance on the first call.
     */
    public static AccountBinder getInstance() {
        if (instance == null) {
            instance = new AccountBinder();
        }
        return instance;
    }

    /**
     * 绑定注册
     */
    public void bindRegister(UserInfo userInfo, ParseResultCallBack callBack) {
        BindThirdParty bindThirdParty = new BindThirdParty(userInfo, BindType.BIND_TYPE_BIND_REGISTER);
        bindThirdParty.sendRequest(); //发请求
        bindThirdParty.setCallBack(callBack);
    }

    /**
     * 绑定
     */
    public void bind(UserInfo userInfo, ParseResultCallBack callBack) {
        BindThirdParty bindThirdParty = new BindThirdParty(userInfo, BindType.BIND_TYPE_BIND);
        bindThirdParty.sendRequest(); //发请求
        bindThirdParty.setCallBack(callBack);
    }
}
