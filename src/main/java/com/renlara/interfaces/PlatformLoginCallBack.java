/*
 * Login callbacks: success with the login token and the user, failure with an error message,
 * or cancellation.
 */
package com.renlara.interfaces;

import com.renlara.localbeans.UserInfo;

public interface PlatformLoginCallBack {
    //  userInfo 中userType ==1 访客  ==2 游客
    void loginSuccess(String token, UserInfo userInfo);

    void loginFail(String errMessage);

    void loginCancel();
}
