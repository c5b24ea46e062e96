/*
 * Lazily creates one shared helper whose login call builds a new Login operator per request,
 * attaches the caller's callback and sends the request at once.
 */
package com.renlara.sdk.account.helper;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.operator.Login;

public class UserLoginHelper {

    private static UserLoginHelper instance = null;

    public static UserLoginHelper getInstance() {
        if (instance == null) {
            instance = new UserLoginHelper();
        }
        return instance;
    }

    public void login(UserInfo user, ParseResultCallBack accountCallBack) {
        Login login = new Login(user);
        login.setCallBack(accountCallBack);
        login.sendRequest();
    }
}
