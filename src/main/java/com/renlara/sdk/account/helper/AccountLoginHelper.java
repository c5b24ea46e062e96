/*
 * Lazily creates one shared helper whose register call builds a new RegisterOperator for each
 * request, attaches the caller's callback and starts the registration.
 */
package com.renlara.sdk.account.helper;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.operator.RegisterOperator;

public class AccountLoginHelper {

    private static AccountLoginHelper instance = null;

    public static AccountLoginHelper getInstance() {
        if (instance == null) {
            instance = new AccountLoginHelper();
        }
        return instance;
    }

    public void register(UserInfo user, ParseResultCallBack accountCallBack) {
        RegisterOperator registerOperator = new RegisterOperator(user);
        // The callback is attached before requestRegister because the request is started on the
        // very next line.
        registerOperator.setCallBack(accountCallBack);
        registerOperator.requestRegister();
    }
}
