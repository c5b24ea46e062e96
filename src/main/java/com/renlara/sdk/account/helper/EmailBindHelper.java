/*
 * Sends e-mail bind requests. bind puts the user, the address and the verification code into a
 * BindEmail in bind mode, attaches the caller's callback and sends it. One shared helper is
 * created on first use.
 */
package com.renlara.sdk.account.helper;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.BindType;
import com.renlara.sdk.account.operator.BindEmail;

/**
 * 邮箱绑定
 */
public class EmailBindHelper {

    private static EmailBindHelper instance;

    public static EmailBindHelper getInstance() {
        if (instance == null) {
            instance = new EmailBindHelper();
        }
        return instance;
    }

    public void bind(UserInfo userInfo, String email, String code, ParseResultCallBack callBack) {
        BindEmail bindEmail = new BindEmail(userInfo, email, code, BindType.BIND_TYPE_BIND);
        bindEmail.setCallBack(callBack);
        bindEmail.sendRequest();
    }
}
