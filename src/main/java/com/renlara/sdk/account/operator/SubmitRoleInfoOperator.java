/*
 * Reports a game role event, whose kind is given by roleType, for the current user to the server.
 * The constructor reads the user from the global Response once, at construction time.
 * requestSubmitRoleInfo builds the signed map through getMap and posts it without a dialog,
 * skipping the request when getMap returns null. getMap can recover a missing user or game user id
 * through CheckUtil and reassigns the userInfo field, so later calls on the same instance reuse
 * the recovered user. Replies are judged only by their code field: 200 sends a 4096 message with
 * an empty Response, and anything else sends a 4097 message.
 */
package com.renlara.sdk.account.operator;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlara.SDKFunctionHelper;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.DeviceUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.NetWorkUtil;
import com.renlara.util.CheckUtil;
import com.renlara.util.ConstantUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitRoleInfoOperator extends BaseHelper implements HttpNetWorkBase.HttpConnectionCallback, HttpInterface {
    private int roleType;
    private UserInfo userInfo;
    private GameRoleBean roleInfo;

    /**
     * roleInfo must be non-null, because getMap reads it outside the try block, so a null throws
     * instead of returning null.
     */
    public SubmitRoleInfoOperator(int roleType, GameRoleBean roleInfo) {
        userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        this.roleType = roleType;
        this.roleInfo = roleInfo;
    }

    public void requestSubmitRoleInfo() {
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + ApiUrls.ROLE_INFO_SUBMIT_PATH;
            manager.doPostWithoutDialog(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", configBean.getAppId());
        // With no user yet, userId is sent as 0, and it stays 0 even if a user is recovered
        // further down.
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        } else {
            params.put("userId", 0);
        }
        params.put("type", roleType);
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("level", roleInfo.getLevel());
        params.put("vipLevel", roleInfo.getVipLevel());
        params.put("roleCreateTime", roleInfo.getCreateRoleTime());
        params.put("gameZoneId", roleInfo.getGameZoneId());
        params.put("source", ConstantUtil.SOURCE_ANDROID);
        params.put("packageId", configBean.getPackageId());
        // Sends 0 when connected over Wi-Fi and 1 whenever isWifiConnect reports false.
        params.put("network", NetWorkUtil.isWifiConnect(context) ? 0 : 1);
        params.put("model", Build.MODEL);
        params.put("operatorOs", "android" + Build.VERSION.RELEASE);
        params.put("deviceNo", adId);
        params.put("device", DeviceUtil.getAndroidId(context));
        params.put("packageName", DeviceUtil.getPackageName(context));
        params.put("version", DeviceUtil.getVersion(context));
        params.put("sdkVersion", "1.2.6");
        params.put("clientTime", DateUtil.getCurrentTimeFormat());
        if (netParamsBean != null) {
            params.put("exInfo", netParamsBean.getExInfo());
        } else {
            params.put("exInfo", "");
        }
        try {
            // When no user is known, uploadData is called with null and checkUserInfo is asked for
            // a user. If it still yields none, no request is sent.
            if (userInfo == null) {
                CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).uploadData(userInfo, 0);
                userInfo = CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).checkUserInfo(userInfo);
            }
            if (userInfo == null) {
                return null;
            }
            String gameUserId = userInfo.getGameUserId();
            // A null or empty gameUserId triggers the same upload, and checkGameUserId then
            // supplies the value.
            if (TextUtils.isEmpty(gameUserId)) {
                CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).uploadData(userInfo, 0);
                gameUserId = CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).checkGameUserId();
            }
            params.put("gameUserId", gameUserId);
        } catch (Exception e) {
            // Any exception during recovery cancels the request: gameUserId is set to "0", but the
            // map is discarded by returning null.
            params.put("gameUserId", "0");
            return null;

        }

        LogUtils.e("dev gameUserId = " + params.get("gameUserId"));
        // Signing happens after gameUserId is added, and the full parameter map is then logged as
        // JSON.
        sign(params);
        LogUtils.e("==================================================submit role info  start");
        LogUtils.e(new Gson().toJson(params));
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
        LogUtils.e("==================================================submit role info  end " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            String errorMsg = jsonObject.optString("error_msg");
            if (code == 200) {
                sendMessage(4096, 0, new Response());
            } else {
                sendMessage(4097, code, errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sendMessage(4097, 111111, e.getMessage());
        }
    }
}
