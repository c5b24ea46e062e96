/*
 * Registers a new account from the supplied UserInfo and, on success, turns the server reply into
 * the SDK's logged-in state. requestRegister posts the signed map from getMap without a progress
 * dialog and records a tracking event. onComplete hands the body to parseResponse, while onFault
 * sends a 4097 message with code 30501 and records another tracking event. parseResponse writes
 * the result into four places: the same UserInfo object passed to the constructor, the global
 * Response held by SDKFunctionHelper, the login store and the user store.
 */
package com.renlara.sdk.account.operator;

import android.text.TextUtils;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.db.LoginInfoStore;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.account.bean.LoginInfo;
import com.renlara.sdk.account.bean.UserMsgBean;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterOperator extends BaseHelper implements HttpNetWorkBase.HttpConnectionCallback, HttpInterface {
    private final UserInfo userInfo;

    public RegisterOperator(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void requestRegister() {
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + ApiUrls.REGISTER_PATH;
            manager.doPostWithoutDialog(url, map, this);
            trackEvent(5, "3");
        }
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", userInfo.getUserName());
        // Uses pwd and falls back to password when pwd is null. The third-party id and union id
        // likewise fall back to the user name when netParamsBean has none, and thirdToken and
        // email fall back to empty strings.
        params.put("password", userInfo.getPwd() != null ? userInfo.getPwd() : userInfo.getPassword());
        params.put("accountType", userInfo.getAccountType());
        params.put("thirdPartyId", netParamsBean.getThirdPartyId() == null ? userInfo.getUserName() : netParamsBean.getThirdPartyId());
        params.put("thirdToken", netParamsBean.getThirdToken() == null ? "" : netParamsBean.getThirdToken());
        params.put("unionId", netParamsBean.getUnionid() == null ? userInfo.getUserName() : netParamsBean.getUnionid());
        params.put("email", userInfo.getEmail() == null ? "" : userInfo.getEmail());
        params.put("telephone", "");
        params.put("userChannel", 0);
        params.put("exInfo", netParamsBean.getExInfo());
        // mergeMap and sign run after all other fields are in place but before nickName is added.
        mergeMap(params);
        sign(params);
        try {
            // nickName is URL-encoded as UTF-8 and put after sign(params) has already run. If
            // encoding throws, the key is left out and the request still goes ahead.
            params.put("nickName", URLEncoder.encode(userInfo.getNickName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e("==================================================Register  start  ");
        return params;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String msg) {
        sendMessage(4097, 30501, msg);
        trackEvent(5, "0");
    }

    @Override
    public void parseResponse(String result) {
        LogUtils.e("==================================================Register  end");
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                UserMsgBean userMsgBean = gson.fromJson(result, UserMsgBean.class);
                // A 200 reply without a gameUserId is treated as a failure before anything is
                // saved, so no store or shared state changes.
                if (userMsgBean.getData().getGameUserId() == null) {
                    sendMessage(4097, 111111, " gameUserId error ");
                    return;
                }
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setAppId(configBean.getAppId());
                // The login record holds only appId, the current time in milliseconds as a string,
                // and the new userId.
                loginInfo.setClientDate(String.valueOf(System.currentTimeMillis()));
                loginInfo.setUserId(userMsgBean.getData().getUserId());
                LoginInfoStore.getInstance(context).saveOrUpdate(loginInfo);

                String token = userMsgBean.getToken();
                SDKFunctionHelper.getInstance().getResponse().setToken(token);
                userInfo.setUserId(userMsgBean.getData().getUserId());
                userInfo.setUserName(userMsgBean.getData().getUserName());
                int userType = userMsgBean.getData().getUserType();
                userInfo.setUserType(userType);
                String pwd = userMsgBean.getData().getPwd();
                // The plain password and its MD5 are stored only for userType 0 with a non-empty
                // pwd. Other user types keep whatever password fields the UserInfo already had.
                if (userType == 0 && !TextUtils.isEmpty(pwd)) {
                    userInfo.setPwd(pwd);
                    userInfo.setPassword(CryptogramUtil.encryptMD5(pwd));
                }
                userInfo.setAccountType(userMsgBean.getData().getAccountType());
                userInfo.setEmail(userMsgBean.getData().getEmail());
                userInfo.setEmailValid(userMsgBean.getData().getEmailValid());
                userInfo.setClientDate(String.valueOf(System.currentTimeMillis()));
                userInfo.setGameUserId(userMsgBean.getData().getGameUserId());
                userInfo.setSdkToken(userMsgBean.getData().getSdkToken());
                SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
                UserInfoStore.getInstance(context).saveOrUpdate(userInfo);

                netParamsBean.setFirstLogin(userMsgBean.getData().getFirstLogin() == 1);
                // Both thirdPartyId and unionid are taken from userInfo.getThirdPartyId(), which
                // this method never sets. They therefore carry whatever the UserInfo held before
                // the request.
                netParamsBean.setThirdPartyId(userInfo.getThirdPartyId());
                netParamsBean.setUnionid(userInfo.getThirdPartyId());
                SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);

                // The Response sent to the listener shares the same userInfo and netParamsBean
                // objects that were placed in the global Response.
                Response response = new Response();
                response.setToken(token);
                response.setUserInfo(userInfo);
                response.setNetParamsBean(netParamsBean);

                LogUtils.e("register unionid = " + SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().getUnionid());
                sendMessage(4096, 0, response);
            } else {
                // getString throws when error_msg is absent, and the catch below turns that into a
                // 111111 failure carrying the exception message.
                String errorMsg = jsonObject.getString("error_msg");
                sendMessage(4097, code, errorMsg);
            }
        } catch (Exception e) {
            // Catches any exception, including a missing code field or a missing data object in
            // the parsed bean, and reports it with code 111111.
            LogUtils.e(e.getMessage());
            sendMessage(4097, 111111, e.getMessage());
        }
    }
}
