/*
 * Posts game user data to the log endpoint and only logs the outcome. The constructor fixes the
 * user info and the upload type. uploadData asks getMap for the payload and skips the post when it
 * is null. The reply arrives through onComplete or onFault, and neither of them retries or reports
 * to a callback.
 */
package com.renlara.network;

import com.google.gson.Gson;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传数据
 */

public class UploadDataHelper extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
    private UserInfo userInfo;
    private int uploadType;

    public UploadDataHelper(UserInfo userInfo, int uploadType) {
        this.userInfo = userInfo;
        this.uploadType = uploadType;
    }

    public void uploadData() {
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + "extend-sdk/road7/extend/gameuserid/log";
            manager.doPostWithoutDialog(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("=================================================upload data start");
        Map<String, Object> stringObjectMap;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("type_upload", uploadType);
            // netParamsBean and userInfo are each embedded as JSON strings, so these entries hold
            // strings rather than nested objects.
            map.put("netParams", new Gson().toJson(netParamsBean));
            map.put("userInfo", new Gson().toJson(userInfo));
            mergeMap(map);
            LogUtils.e(new Gson().toJson(map));
            stringObjectMap = new HashMap<>();
            // The whole merged map is serialized again and sent as a single params field, unlike
            // the other helpers here, which send their fields directly.
            stringObjectMap.put("params", new Gson().toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null makes uploadData skip the request.
            stringObjectMap = null;
        }
        return stringObjectMap;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String message) {
        LogUtils.e("upload fail " + message);
    }

    @Override
    public void parseResponse(String values) {
        LogUtils.e("=================================================upload data end " + values);
        try {
            JSONObject jsonObject = new JSONObject(values);
            int code = jsonObject.getInt("code");
            // Non-200 codes and parse errors are only logged.
            if (code == 200) {
                LogUtils.e("upload success");
            } else {
                LogUtils.e("upload fail " + code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
