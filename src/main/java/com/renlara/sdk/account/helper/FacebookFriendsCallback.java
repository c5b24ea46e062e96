/*
 * Reshapes the friend list returned by a Graph request, renaming the identifier fields of each
 * friend entry in place.
 */
package com.renlara.sdk.account.helper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renlara.sdk.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class FacebookFriendsCallback implements GraphRequest.Callback{

    final FacebookHelper owner;

    FacebookFriendsCallback(FacebookHelper helper){
        owner = helper;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        LogUtils.e("get fb Map Info complete"+response.toString());
        JSONObject json = response.getJSONObject();
        // Returns silently when the response has no JSON body or an absent or empty data array.
        if (null == json || null == json.optJSONArray("data")
                || json.optJSONArray("data").length() == 0) {
            // 没有数据
            return;
        }

        JSONArray array = json.optJSONArray("data");

        try {
            // Example: {"id":"1","app":{"id":"2"}} becomes {"fbId":"2","scopeId":"1"}. An entry
            // without id or app throws, and the catch ends the loop, leaving later entries
            // unchanged.
            for (int i = 0; i < array.length(); i++) {
                JSONObject friend = array.getJSONObject(i);
                String scopeId = friend.getString("id");
                JSONObject app = friend.getJSONObject("app");
                String fbId = app.getString("id");
                friend.remove("app");
                friend.remove("id");
                friend.put("fbId", fbId);
                friend.put("scopeId", scopeId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
