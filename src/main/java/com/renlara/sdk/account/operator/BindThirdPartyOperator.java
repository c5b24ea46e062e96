/*
 * Fetches the current user's third-party account bindings. requestBindList takes the signed map
 * from getMap, posts it to the bind-list path through the shared manager, and the manager calls
 * back into onComplete or onFault. A successful reply is deserialized into a list of BindMsgBean,
 * stored on the AccountManager singleton, and followed by a 4096 message with an empty Response.
 * Every failure path sends a 4097 message instead.
 */
package com.renlara.sdk.account.operator;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.bean.BaseBean;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.manager.AccountManager;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: BindThirdPartyOperator
 * @Description: 第三方绑定关系
 */

public class BindThirdPartyOperator extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
    private UserInfo userInfo;

    public BindThirdPartyOperator(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 请求第三方账号绑定关系
     */
    public void requestBindList() {
        // getMap returns null when no user was supplied; in that case no request is made and no
        // message is sent.
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + ApiUrls.THIRDPARTY_GET_PATH;
            manager.doPost(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("==================================================Bind thirdParty  start");
        Map<String, Object> params = new HashMap<>();
        params.put("appId", configBean.getAppId());
        // appId is already in the map at this point, but the whole map is dropped when there is no
        // user.
        if (userInfo == null) {
            return null;
        }
        params.put("userId", userInfo.getUserId());
        sign(params);
        return params;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String msg) {
        sendMessage(4097, 30501, msg);
    }

    @Override
    public void parseResponse(String result) {
        LogUtils.e("===================================Bind thirdParty end " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            // optString is used so that a reply without error_msg doesn't throw; the text is only
            // used on the failure branch.
            String errorMsg = jsonObject.optString("error_msg");

            if (code == 200) {
                BaseBean<List<BindMsgBean>> baseBean = gson.fromJson(result, new BindMsgTypeToken(this).getType());
                AccountManager.getInstance().setBindMsgList(baseBean.getData());
                sendMessage(4096, 0, new Response());
            } else {
                sendMessage(4097, code, errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that isn't JSON, or that lacks an integer code, ends here and is reported
            // with code 111111.
            sendMessage(4097, 111111, e.getMessage());
        }
    }
}
