/*
 * Builds analytics events for SDK init, login, order, payment and role milestones and hands them
 * to RData.trackEvent, and can also send a log broadcast. Each public report method fills a map
 * with event-specific fields and passes it to sendEvent together with a status. sendEvent then
 * appends app, package, channel and SDK version values from SdkManager's current config, and adds
 * isSuccess unless the status is 20. The config and the activity are read from SdkManager at call
 * time, so changes to them apply to every later event.
 */
package com.meltevia.integrate.helper;

import android.content.Intent;

import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.TypeCodeUtil;
import com.renlara.sdk.data.RData;
import com.renlara.sdk.data.RDataEvent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every method is static and builds a fresh map or intent per call.
 */
public final class AnalyticsReporter {
    /**
     * Sends a broadcast with type 1 and the advs extra from attachAdvs, through the activity held
     * by SdkManager. Nothing here catches, so a failure in getActivity or sendBroadcast reaches
     * the caller.
     */
    public static void sendLogBroadcast() {
        Intent intent = new Intent("com.meltevia.log.logbroad");
        intent.putExtra("type", 1);
        SdkManager.getInstance().getActivity().sendBroadcast(attachAdvs(intent));
    }

    /**
     * Reports a payment result, with status becoming isSuccess. The payload matches
     * reportCreateOrder field for field, so keep the two in step when fields change.
     */
    public static void reportPayResult(PayParams params, int status) {
        try {
            Map<String, Object> payload = new HashMap<>();
            // Nullable string fields become empty strings. vipLevel, payWay, showCoin and gameCoin
            // are stored exactly as the getters return them.
            payload.put("transactionId", params.getOrderId() == null ? "" : params.getOrderId());
            payload.put("gameOrderId", params.getGameOrderId() == null ? "" : params.getGameOrderId());
            payload.put("gameZoneId", params.getRoleParams().getServerId() == null ? "" : params.getRoleParams().getServerId());
            // channelTransactionId is always empty and orderId is always "0" here; the SDK's own
            // order id travels under transactionId.
            payload.put("channelTransactionId", "");
            // Unlike reportExtraData, a null third-party user id is stored as null rather than as
            // an empty string.
            payload.put("thirdUserId", SdkManager.getInstance().getThirdUserId());
            payload.put("orderId", "0");
            payload.put("roleId", params.getRoleParams().getRoleId() == null ? "" : params.getRoleParams().getRoleId());
            payload.put("roleName", params.getRoleParams().getRoleName() == null ? "" : params.getRoleParams().getRoleName());
            payload.put("level", params.getRoleParams().getRoleLevel() == null ? "" : params.getRoleParams().getRoleLevel());
            payload.put("vipLevel", params.getRoleParams().getVipLevel());
            payload.put("payChannel", params.getPayWay());
            payload.put("productId", params.getProductId() == null ? "" : params.getProductId());
            payload.put("productName", params.getProductName() == null ? "" : params.getProductName());
            payload.put("productDesc", params.getProductDesc() == null ? "" : params.getProductDesc());
            payload.put("productSum", params.getShowCoin());
            payload.put("amount", params.getMoney() == null ? "" : params.getMoney());
            payload.put("currency", params.getCoinType() == null ? "" : params.getCoinType());
            payload.put("gameCoin", params.getGameCoin());
            payload.put("gameCoinCurrency", params.getVirtualCoinType() == null ? "" : params.getVirtualCoinType());
            payload.put("channelExtraInfo", params.getoExInfo() == null ? "" : params.getoExInfo());
            payload.put("gameExtraInfo", params.getGameExInfo() == null ? "" : params.getGameExInfo());
            // Any exception while reading params lands in the catch below and no event is sent; a
            // null role params object is one example.
            sendEvent("abstract_clientchargeresult", payload, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four init reports share one event name and differ only in isSuccess: 3 when the request
     * is sent, 2 pending, 1 success and 0 failure. SdkInitializer uses the request, success and
     * failure variants.
     */
    public static void reportInitPending() {
        sendEvent("abstract_init", new HashMap<>(), 2);
    }

    public static void reportInitRequest() {
        sendEvent("abstract_init", new HashMap<>(), 3);
    }

    public static void reportInitSuccess() {
        sendEvent("abstract_init", new HashMap<>(), 1);
    }

    public static void reportInitFailure() {
        sendEvent("abstract_init", new HashMap<>(), 0);
    }

    /**
     * Reports a successful channel login with status 1. There is no try block here, so if
     * URLEncoder.encode throws, for example on a null token, the exception reaches the caller
     * before sendEvent's catch can apply.
     */
    public static void reportChannelLogin(LoginResult result) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", result.getUserId());
        payload.put("thirdToken", URLEncoder.encode(result.getToken()));
        payload.put("loginMethod", result.getLoginWay());
        sendEvent("abstract_channellogin", payload, 1);
    }

    /**
     * Has no LoginResult to read from, so user id and token go out empty and only the login method
     * is known.
     */
    public static void reportChannelLoginFailure(int method) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", "");
        payload.put("thirdToken", "");
        payload.put("loginMethod", method);
        sendEvent("abstract_channellogin", payload, 0);
    }

    /**
     * The login event uses four statuses: 2 from reportLoginStarted, 3 from this method, 1 on
     * success and 0 on failure.
     */
    public static void reportLogin(LoginResult result) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", result.getUserId());
        payload.put("thirdToken", URLEncoder.encode(result.getToken()));
        payload.put("loginMethod", result.getLoginWay());
        sendEvent("abstract_login", payload, 3);
    }

    public static void reportLoginStarted() {
        sendEvent("abstract_login", new HashMap<>(), 2);
    }

    public static void reportLoginFailure(LoginResult result) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", result.getUserId());
        payload.put("thirdToken", URLEncoder.encode(result.getToken()));
        payload.put("loginMethod", result.getLoginWay());
        sendEvent("abstract_login", payload, 0);
    }

    public static void reportLoginSuccess(LoginResult result) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", result.getUserId());
        payload.put("thirdToken", URLEncoder.encode(result.getToken()));
        payload.put("loginMethod", result.getLoginWay());
        sendEvent("abstract_login", payload, 1);
    }

    public static void reportCreateOrder(PayParams params, int status) {
        try {
            Map<String, Object> payload = new HashMap<>();
            payload.put("transactionId", params.getOrderId() == null ? "" : params.getOrderId());
            payload.put("gameOrderId", params.getGameOrderId() == null ? "" : params.getGameOrderId());
            payload.put("gameZoneId", params.getRoleParams().getServerId() == null ? "" : params.getRoleParams().getServerId());
            payload.put("channelTransactionId", "");
            payload.put("thirdUserId", SdkManager.getInstance().getThirdUserId());
            payload.put("orderId", "0");
            payload.put("roleId", params.getRoleParams().getRoleId() == null ? "" : params.getRoleParams().getRoleId());
            payload.put("roleName", params.getRoleParams().getRoleName() == null ? "" : params.getRoleParams().getRoleName());
            payload.put("level", params.getRoleParams().getRoleLevel() == null ? "" : params.getRoleParams().getRoleLevel());
            payload.put("vipLevel", params.getRoleParams().getVipLevel());
            payload.put("payChannel", params.getPayWay());
            payload.put("productId", params.getProductId() == null ? "" : params.getProductId());
            payload.put("productName", params.getProductName() == null ? "" : params.getProductName());
            payload.put("productDesc", params.getProductDesc() == null ? "" : params.getProductDesc());
            payload.put("productSum", params.getShowCoin());
            payload.put("amount", params.getMoney() == null ? "" : params.getMoney());
            payload.put("currency", params.getCoinType() == null ? "" : params.getCoinType());
            payload.put("gameCoin", params.getGameCoin());
            payload.put("gameCoinCurrency", params.getVirtualCoinType() == null ? "" : params.getVirtualCoinType());
            payload.put("channelExtraInfo", params.getoExInfo() == null ? "" : params.getoExInfo());
            payload.put("gameExtraInfo", params.getGameExInfo() == null ? "" : params.getGameExInfo());
            sendEvent("abstract_createOrder", payload, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards a null user id with an empty string but does not guard the token, which is still
     * URL-encoded outside any try.
     */
    public static void reportGameLogin(LoginResult result) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("thirdUserId", result.getUserId() == null ? "" : result.getUserId());
        payload.put("thirdToken", URLEncoder.encode(result.getToken()));
        payload.put("loginMethod", result.getLoginWay());
        sendEvent("abstract_gamelogin", payload, 1);
    }

    /**
     * Mutates the caller's map in place, so each report must pass its own fresh map. appId and
     * packageId go in exactly as the config returns them, while the other config values fall back
     * to empty strings. Exceptions here, including a null config, are printed and the event is
     * dropped rather than rethrown.
     */
    private static void sendEvent(String eventName, Map<String, Object> payload, int status) {
        try {
            SDKConfigData config = SdkManager.getInstance().getSDKConfig();
            String appId = config.getValue("appId");
            String packageId = config.getValue("packageId");
            payload.put("appId", appId);
            payload.put("packageId", packageId);
            payload.put("channelName", config.getValue("channelName") == null ? "" : config.getValue("channelName"));
            payload.put("channelId", config.getValue("channelId") == null ? "" : config.getValue("channelId"));
            payload.put("childChannelId", config.getValue("childChannelId") == null ? "" : config.getValue("childChannelId"));
            payload.put("childChannelName", config.getValue("childChannelName") == null ? "" : config.getValue("childChannelName"));
            // The subChannel config keys are sent under the childChannelIdNew and
            // childChannelNameNew names.
            payload.put("childChannelIdNew", config.getValue("subChannelId") == null ? "" : config.getValue("subChannelId"));
            payload.put("childChannelNameNew", config.getValue("subChannelName") == null ? "" : config.getValue("subChannelName"));
            payload.put("sdkVersion", config.getValue("sdkVersion") == null ? "" : config.getValue("sdkVersion"));
            payload.put("sdkAbstractVersion", config.getValue("sdkAbstractVersion") == null ? "" : config.getValue("sdkAbstractVersion"));
            // 20 marks events that carry no success flag
            if (status != 20) {
                payload.put("isSuccess", status);
            }
            // Only reached after every common field is in place; a failure in any earlier put
            // skips tracking entirely.
            RData.trackEvent(new RDataEvent(eventName, payload));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the role event code to an event name, always with status 20, so no isSuccess field is
     * added. Any code other than the three named cases goes to abstract_game, with the raw code
     * stored under type.
     */
    public static void reportExtraData(SubmitExtraDataParams params) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("roleId", params.getRoleParams().getRoleId() == null ? "" : params.getRoleParams().getRoleId());
        payload.put("roleName", params.getRoleParams().getRoleName() == null ? "" : params.getRoleParams().getRoleName());
        payload.put("gameZoneId", params.getRoleParams().getServerId() == null ? "" : params.getRoleParams().getServerId());
        payload.put("level", params.getRoleParams().getRoleLevel() == null ? "" : params.getRoleParams().getRoleLevel());
        payload.put("thirdUserId", SdkManager.getInstance().getThirdUserId() == null ? "" : SdkManager.getInstance().getThirdUserId());
        switch (params.getCode()) {
            case TypeCodeUtil.EVENT_TYPE_PRESS_ENTER:
                sendEvent("abstract_entergame", payload, 20);
                break;
            case TypeCodeUtil.EVENT_TYPE_CREATE_ROLE:
                sendEvent("abstract_createrole", payload, 20);
                break;
            case TypeCodeUtil.EVENT_TYPE_ROLE_LEVEL_UP:
                sendEvent("abstract_rolelevel", payload, 20);
                break;
            default:
                payload.put("type", params.getCode());
                sendEvent("abstract_game", payload, 20);
                break;
        }
    }

    /**
     * Wraps one JSON object in an array and stores the array's string form as the advs extra. A
     * JSONException only skips the remaining fields, so the object is still attached. Returns the
     * same intent so the caller can chain it.
     */
    private static Intent attachAdvs(Intent intent) {
        JSONArray arr = new JSONArray();
        JSONObject adv = new JSONObject();
        try {
            adv.put("channelId", 1);
            adv.put("appId", "YOUR_APP_ID");
            adv.put("appKey", "YOUR_APP_KEY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        arr.put(adv);
        intent.putExtra("advs", arr.toString());
        return intent;
    }
}
