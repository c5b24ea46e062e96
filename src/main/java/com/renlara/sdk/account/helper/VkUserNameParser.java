/*
 * Turns a users.get response body into a display name by joining the first user's first_name and
 * last_name with a space.
 */
package com.renlara.sdk.account.helper;

import com.vk.api.sdk.VKApiResponseParser;
import com.vk.api.sdk.exceptions.VKApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VkUserNameParser implements VKApiResponseParser<Object> {

    final VkLoginHelper.GetUserCommand request;

    VkUserNameParser(VkLoginHelper.GetUserCommand request) {
        this.request = request;
    }

    @Override
    public Object parse(String body) throws VKApiException {
        String name = null;
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray array = jsonObject.getJSONArray("response");
            JSONObject user = array.getJSONObject(0);
            // optString gives an empty string for a missing field, so a lone first name "Ann"
            // becomes "Ann " with a trailing space. Malformed JSON or an empty response array is
            // caught, and null is returned.
            name = user.optString("first_name") + " " + user.optString("last_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }
}
