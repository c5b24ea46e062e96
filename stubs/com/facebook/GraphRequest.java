package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest. It knows only the signed-in user: "me" answers the
 * requested fields (id, name, email; id and name when none are asked) of the account the login
 * stand-in signed in; any other path, or no access token, answers an error. The callback runs on the
 * main thread, as the SDK's does.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        final GraphResponse response = answer();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
        }
    }

    private GraphResponse answer() {
        if (accessToken == null) {
            return new GraphResponse(null, "An active access token must be used");
        }
        if (!"me".equals(graphPath) && !"/me".equals(graphPath)) {
            return new GraphResponse(null, "Unknown path: " + graphPath);
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        try {
            JSONObject me = new JSONObject();
            for (String field : (fields == null ? "id,name" : fields).split(",")) {
                String f = field.trim();
                String value = "id".equals(f) ? accessToken.getUserId() : "name".equals(f) ? LoginManager.name
                        : "email".equals(f) ? LoginManager.email : null;
                if (value != null) {
                    me.put(f, value);
                }
            }
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.toString());
        }
    }
}
