/*
 * Handles the result of VK authorization. On success it runs a users.get request for the
 * authorized user id and hands the reply, with the same token, to VkUserInfoCallback. On failure
 * it calls the manager's callBack onError, if a callBack is set.
 */
package com.renlara.sdk.account.helper;

import com.renlara.sdk.utils.LogUtils;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;

class VkLoginCallback implements VKAuthCallback {

    final VkLoginHelper manager;

    VkLoginCallback(VkLoginHelper manager) {
        this.manager = manager;
    }

    @Override
    public void onLogin(VKAccessToken vkAccessToken) {
        LogUtils.e("vkAccessToken:" + vkAccessToken.getAccessToken());
        VK.execute(manager.new GetUserCommand(vkAccessToken, "users.get", vkAccessToken.getUserId() + ""), new VkUserInfoCallback(this, vkAccessToken));
    }

    @Override
    public void onLoginFailed(int errorCode) {
        if (null != manager.callBack) {
            manager.callBack.onError();
        }

    }
}
