/*
 * Receives the users.get result for a VK login and combines it with the access token into the
 * SDK's UserInfo and NetParamsBean. Both are passed to the manager's callBack when one is set, and
 * an API failure becomes onError instead.
 */
package com.renlara.sdk.account.helper;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.util.ConstantUtil;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.exceptions.VKApiExecutionException;

class VkUserInfoCallback implements VKApiCallback {

    final VKAccessToken token;
    final VkLoginCallback owner;
    VkUserInfoCallback(VkLoginCallback owner, VKAccessToken token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void fail(VKApiExecutionException e) {
        if (null != owner.manager.callBack) {
            owner.manager.callBack.onError();
        }
    }

    @Override
    public void success(Object name) {
        UserInfo user = new UserInfo();
        user.setUserId(token.getUserId());
        // name is whatever the response parser returned; String.valueOf turns a null name into the
        // text null rather than throwing.
        user.setNickName(String.valueOf(name));
        user.setEmail(token.getEmail());
        user.setAccountType(ConstantUtil.ACCOUNTTYPE_VK);
        user.setUserType(ConstantUtil.USER_TYPE_POSITIVE);
        // Username and password follow the Google scheme but with a vk- prefix; for example, user
        // id 42 gives vk-42.
        user.setUserName("vk-" + token.getUserId());
        user.setPassword(CryptogramUtil.encryptMD5(token.getUserId() + "YOUR_PASSWORD_SALT"));

        NetParamsBean params = new NetParamsBean();
        params.setAutoLogin(false);
        params.setThirdPartyId(String.valueOf(token.getUserId()));
        params.setUnionid(String.valueOf(token.getUserId()));
        params.setThirdToken(token.getAccessToken());
        if (null != owner.manager.callBack) {
            owner.manager.callBack.onSuccess(user, params);
        }
    }
}
