package com.vk.api.sdk;

import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.exceptions.VKApiExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's VKApiManager. It knows only the signed-in user: users.get with that user's
 * id answers its id and names as VK's JSON (it keeps no photo); any other call or user fails.
 */
public class VKApiManager {
    private final VKApiConfig config = new VKApiConfig();

    public VKApiConfig getConfig() {
        return config;
    }

    public <T> T execute(VKMethodCall call, VKApiResponseParser<T> parser) throws VKApiException {
        if (!"users.get".equals(call.method)) {
            throw new VKApiExecutionException("Unknown method passed: " + call.method);
        }
        if (!String.valueOf(VK.userId).equals(call.args.get("user_ids"))) {
            throw new VKApiExecutionException("Invalid user id: " + call.args.get("user_ids"));
        }
        try {
            JSONObject user = new JSONObject().put("id", VK.userId)
                    .put("first_name", VK.firstName).put("last_name", VK.lastName);
            return parser.parse(new JSONObject().put("response", new JSONArray().put(user)).toString());
        } catch (JSONException e) {
            throw new VKApiException(e.toString());
        }
    }
}
