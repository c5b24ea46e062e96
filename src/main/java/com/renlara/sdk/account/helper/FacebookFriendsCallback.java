package com.renlara.sdk.account.helper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renlara.sdk.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class FacebookFriendsCallback implements GraphRequest.Callback{

    final FacebookHelper owner;

    FacebookFriendsCallback(FacebookHelper thiz){
        owner = thiz;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        LogUtils.e("get fb Map Info complete"+response.toString());
        JSONObject json = response.getJSONObject();
        if (null == json || null == json.optJSONArray("data")
                || json.optJSONArray("data").length() == 0) {
            // 没有数据
            return;
        }

        JSONArray array = json.optJSONArray("data");

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject temp = array.getJSONObject(i);
                String scopeId = temp.getString("id");
                JSONObject app = temp.getJSONObject("app");
                String fbId = app.getString("id");
                temp.remove("app");
                temp.remove("id");
                temp.put("fbId", fbId);
                temp.put("scopeId", scopeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
