package com.renlara.sdk.account.bean;

import com.renlara.localbeans.CheckLoginInfo;

/**
 * 本地登录记录 (appId, userId, clientDate): the same bean as CheckLoginInfo under the module's name.
 */
public class LoginInfo extends CheckLoginInfo {
}
