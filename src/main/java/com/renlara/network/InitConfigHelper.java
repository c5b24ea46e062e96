/*
 * Requests the SDK's initialization config, retries failed requests, and turns the reply into
 * shared config objects. requestInit builds a merged, signed parameter map with getMap and posts
 * it with this object as the callback. onComplete hands the body to parseResponse, while onFault
 * goes through retryInit, which re-posts until the attempt counter reaches ten and then reports
 * failure. A successful reply stores an InitConfigBean and a LoginConfig on the SDKFunctionHelper
 * singleton and then sends SUCCESS. Each post and most failure paths also send an init event
 * through reportInitEvent.
 */
package com.renlara.network;

import android.text.TextUtils;

import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.LoginConfig;
import com.renlara.manager.Response;
import com.renlara.netbeans.InitConfigBean;
import com.renlara.sdk.utils.AESCommonUtil;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InitConfigHelper extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
    /**
     * Shared across every fault this helper receives; it is set back to zero only once the retry
     * limit is hit.
     */
    private int count = 0;

    private void retryInit(String message) {
        LogUtils.e("count 0= " + String.valueOf(count));
        // With count starting at 0, the faults seen at counts 0 through 9 each trigger a new
        // request, giving ten retries. The next fault finds count at 10, resets it so a later
        // cycle starts fresh, and reports FAIL with code 30501.
        if (count < 10) {
            requestInit();
            count++;
        } else {
            count = 0;
            sendMessage(FAIL, 30501, message);
            reportInitEvent("");
        }
        LogUtils.e("count 1= " + String.valueOf(count));

    }

    public void requestInit() {
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + "config-sdk/road7/config/init";
            manager.doPostWithoutDialog(url, map, this);
            // An init event is reported for every post, retries included.
            reportInitEvent("");
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("=================================================SDK init start");
        Map<String, Object> map = new HashMap<>();
        // Fields are merged before sign is called, so sign sees the complete map.
        mergeMap(map);
        sign(map);
        return map;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String message) {
            // A fault goes to the retry counter rather than straight to the callback.
            retryInit(message);
    }

    @Override
    public void parseResponse(String values) {
        LogUtils.e("==================================================SDK init end  " + values);
        try {
            JSONObject jsonObject = new JSONObject(values);
            // getInt throws JSONException when code is missing or not numeric, which lands in the
            // catch below with code 111111.
            int code = jsonObject.getInt("code");
            String error = jsonObject.optString("error_msg");
            if (code == 200) {
                if (jsonObject.has("data")) {
                    InitConfigBean initConfigBean = new InitConfigBean();
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    if (jsonObject1.has("verifys")) {
                        String verifys = jsonObject1.getString("verifys");
                        // verifys arrives encrypted; it is decrypted with the shared AES helper
                        // and the plaintext is parsed as a JSON object.
                        String decrypt = AESCommonUtil.getInstance().decrypt(verifys);
                        JSONObject jsonObject2 = new JSONObject(decrypt);
                        if (jsonObject2.has("gpVerify")) {
                            String gpVerify = jsonObject2.getString("gpVerify");
                            if (jsonObject2.has("gpProduct")) {
                                String gpProduct = jsonObject2.getString("gpProduct");
                                // Google verification is set only when gpVerify is present and
                                // gpProduct is a non-empty JSON string list, e.g. ["a","b"];
                                // otherwise the bean is stored without it.
                                if (!TextUtils.isEmpty(gpProduct)) {
                                    List<String> strings = gson.fromJson(gpProduct, new StringListType(this).getType());
                                    InitConfigBean.GoogleVerify google = new InitConfigBean.GoogleVerify(gpVerify, strings);
                                    initConfigBean.setGoogleVerify(google);
                                }
                            }
                        }

                    }
                    // The bean is stored even when no verification data was found.
                    SDKFunctionHelper.getInstance().getResponse().setInitConfigBean(initConfigBean);
                    LoginConfig loginConfig = new LoginConfig();
                    if (jsonObject1.has("publics")) {
                        JSONObject publics = jsonObject1.getJSONObject("publics");
                        // cs_url is required once publics exists: getString throws if it is
                        // missing, which skips SUCCESS and fails with 111111.
                        loginConfig.setCs_url(publics.getString("cs_url"));
                        if (publics.has("official_url")) {
                            loginConfig.setOfficial_url(publics.getString("official_url"));
                        }
                        if (publics.has("registerNotShowType")) {
                            loginConfig.setRegisterNotShowType(publics.optString("registerNotShowType"));
                        }
                        // optInt yields 0 when the key is missing.
                        loginConfig.setRegisterShow7road(publics.optInt("RegisterShow7road"));
                        if (publics.has("NoticeFlag")) {
                            // NOTICE_SUCCESS is sent before SUCCESS, and only when the flag equals
                            // 1.
                            if (publics.getInt("NoticeFlag") == 1) {
                                sendMessage(NOTICE_SUCCESS, 0, new Response());
                            }
                        }
                    }
                    SDKFunctionHelper.getInstance().setLoginConfig(loginConfig);
                    sendMessage(SUCCESS, 0, new Response());
                }
            } else {
                // Server errors go straight to the callback with the server's code and error_msg
                // instead of through sendMessage.
                callBack.fail(code, error);
                reportInitEvent("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callBack.fail(111111, e.getMessage());
            reportInitEvent("");
        }
    }

    private void reportInitEvent(String event) {
        // The event is sent with type 10 and the current formatted time, and any exception is
        // swallowed so that reporting cannot break the init flow.
        try {
            GameRoleBean roleBean = new GameRoleBean();
            roleBean.setInit_event(event);
            EvveNixGameEventPlatform.getInstance(SDKFunctionHelper.getInstance().getContext())
                    .gameEvent(10, roleBean, DateUtil.getCurrentTimeFormat());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
