/*
 * Turns the Graph user-profile response into the SDK's local user record and login parameters,
 * then hands both to the owning helper's login callback. Only a response with a JSON body leads to
 * that callback; otherwise it just logs.
 */
package com.renlara.sdk.account.helper;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.parameters.LoginResult;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.ConstantUtil;

import org.json.JSONObject;

class FacebookUserInfoCallback implements GraphRequest.Callback {
    final FacebookHelper owner;

    FacebookUserInfoCallback(FacebookHelper helper){
        owner = helper;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        Log.d("facebook_tag", response.toString());

        LoginResult userInfo = new LoginResult();

        if (response != null && response.toString().length() > 0) {
            JSONObject json = response.getJSONObject();
            if (null != json) {
                // Each profile field is copied only if present, so absent ones stay at the
                // LoginResult defaults.
                if (json.has("id")) {
                    userInfo.setUserId(json.optString("id"));
                }
                if (json.has("name")) {
                    userInfo.setUserName(json.optString("name"));
                }
                if (json.has("email")) {
                    userInfo.setEmail(json.optString("email"));
                }
                userInfo.setToken(owner.accessToken.getToken()); //设置token

                UserInfo localUser = new UserInfo();
                // The id must be numeric text or Long.parseLong throws; the cast then keeps only
                // the low 32 bits of the parsed value.
                localUser.setUserId((int) Long.parseLong(userInfo.getUserId())); //设置id
                localUser.setNickName(userInfo.getUserName()); //设置用户昵称
                localUser.setEmail(userInfo.getEmail()); //设置email
                localUser.setAccountType(ConstantUtil.ACCOUNTTYPE_FACEBOOK); //设置账户类型
                localUser.setUserType(ConstantUtil.USER_TYPE_POSITIVE);
                // The stored user name is the Facebook id with an "fb-" prefix, so id 1234 gives
                // fb-1234.
                localUser.setUserName("fb-" + userInfo.getUserId());
                // The password is derived from the id followed by a fixed string, passed through
                // CryptogramUtil.encryptMD5.
                String encodePassword = CryptogramUtil.encryptMD5(userInfo.getUserId() + "PASSWORD_SALT_PLACEHOLDER");
                localUser.setPassword(encodePassword);

                NetParamsBean netParamsBean = new NetParamsBean();
                netParamsBean.setAutoLogin(false);
                // The Facebook id serves as both the third-party id and the union id.
                netParamsBean.setThirdPartyId(userInfo.getUserId());
                netParamsBean.setUnionid(userInfo.getUserId());
                netParamsBean.setThirdToken(userInfo.getToken());

                if (owner.loginCallback != null){
                    owner.loginCallback.onSuccess(localUser,netParamsBean);
                }

            } else {
                LogUtils.e("json object null ");
                // 失败
            }
        }
    }
}
