/*
 * Fetches the notice list for the configured app and package and delivers it through sendMessage.
 * requestNotice posts the signed map from getMap with this object as the callback. onComplete
 * parses the reply, and onFault reports FAIL with code 30501 without retrying.
 */
package com.renlara.network;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.manager.Response;
import com.renlara.netbeans.NoticeBean;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.ConstantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请求公告
 */

public class NoticeHelper extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
    public void requestNotice() {
        Map<String, Object> map = getMap();
        if (map != null) {
            String url = manager.getUrlHead() + "extend-sdk/road7/extend/notice/list";
            manager.doPostWithoutDialog(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        // Builds the tag as language-country: "en" and "US" give "en-US", and a locale with no
        // country gives "en-".
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        map.put("appId", configBean.getAppId());
        map.put("source", ConstantUtil.SOURCE_ANDROID);
        map.put("packageId", configBean.getPackageId());
        map.put("type", 1);
        map.put("language", language);
        map.put("clientTime", DateUtil.getCurrentTimeFormat());
        // sign runs after every field has been put, so it sees the full map.
        sign(map);
        return map;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String message) {
        sendMessage(FAIL, 30501, message);
    }

    @Override
    public void parseResponse(String values) {
        LogUtils.e("===================notice end " + values);
        try {
            JSONObject jsonObject = new JSONObject(values);
            int code = jsonObject.getInt("code");
            String error = jsonObject.optString("error_msg");
            if (code == 200) {
                String data = jsonObject.getString("data");
                // data is read as a string and parsed by Gson into a NoticeBean list through the
                // NoticeListType token.
                List<NoticeBean> noticeList = gson.fromJson(data, new NoticeListType(this).getType());
                Response response = new Response();
                // A null list leaves the response without notices, but SUCCESS is still sent.
                if (noticeList != null) {
                    response.setNoticeBeanList(noticeList);
                }
                sendMessage(SUCCESS, 0, response);
            } else {
                sendMessage(FAIL, code, error);
            }

        } catch (Exception e) {
            e.printStackTrace();
            sendMessage(FAIL, 111111, e.getMessage());
        }
    }

}
