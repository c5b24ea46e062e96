/*
 * Base for sharing helpers: share records the activity, request bean and result callback that
 * subclasses and the JSON builders read, after first letting the subclass prepare its dialog. Each
 * instance owns a Facebook CallbackManager, and onActivityResult must be forwarded to it so
 * results reach whatever callbacks are registered there. The JSON builders turn an outcome into a
 * string keyed by the bean's type, so share must have run before either is used.
 */
package com.renlara.share.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.renlara.router.service.SocialCallBack;
import com.renlara.share.bean.SocialBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SocialBaseHelper {

    protected Activity activity;

    public SocialBean socialBean;

    public SocialCallBack socialCallBack;

    public CallbackManager callbackManager;

    {
        // Runs before any constructor body, so every helper, subclasses included, starts with its
        // own manager.
        callbackManager = CallbackManager.Factory.create();
    }


    /**
     * Produces {"type":t,"errorCode":code,"errorMsg":msg}; if building the JSON throws, the
     * exception text is returned instead of JSON.
     */
    protected String callBackJsonFail(int code, String msg) {
        String returnJsonString = "";
        JSONObject object = new JSONObject();
        try {
            object.put("type", socialBean.getType());
            object.put("errorCode", code);
            object.put("errorMsg", msg);
            returnJsonString = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            returnJsonString = e.toString();
        }
        return returnJsonString;
    }

    /**
     * For ["a","b"] this gives {"type":t,"friendList":[{"friendName":"a"},{"friendName":"b"}]}; a
     * null or empty list yields an empty friendList, and a JSON error falls back to the failure
     * format with code 111111.
     */
    protected String callBackJsonSuccess(List<String> friendArrays) {
        String returnJsonString = null;
        JSONObject object = new JSONObject();
        try {
            object.put("type", socialBean.getType());
            JSONArray array = new JSONArray();
            if (friendArrays != null && friendArrays.size() > 0) {
                for (String friendName : friendArrays) {
                    JSONObject friend = new JSONObject();
                    friend.put("friendName", friendName);
                    array.put(friend);
                }
            }
            object.put("friendList", array);
            returnJsonString = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            returnJsonString = callBackJsonFail(111111, e.toString());
        }
        return returnJsonString;
    }

    protected abstract void initShareDialog(Activity activity);

    protected boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        // Collects every installed package name and then checks membership linearly; a null result
        // leaves the list empty, so the answer is false.
        List<PackageInfo> pis = pm.getInstalledPackages(5);
        List<String> list = new ArrayList<>();
        if (pis != null) {
            for (int i = 0; i < pis.size(); i++) {
                PackageInfo pi = pis.get(i);
                list.add(pi.packageName);
            }
        }
        if (list.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }


    public void share(Activity activity, SocialBean socialBean, SocialCallBack socialCallBack) {
        // The dialog hook runs before the fields below are assigned, so an implementation cannot
        // read socialBean or socialCallBack yet.
        initShareDialog(activity);
        this.activity = activity;
        this.socialBean = socialBean;
        this.socialCallBack = socialCallBack;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    //True if the user's current access token includes the publish_actions permission
    private boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (AccessToken.isCurrentAccessTokenActive() && accessToken.getPermissions().contains("publish_actions")) {
            return true;
        } else {
            return false;
        }
    }

}
