/*
 * Sends game events to RData, Firebase, Facebook and Adjust, using event definitions fetched from
 * the game server. init loads keys and URLs from the SDK config, then the ad-ID callback stores
 * deviceNo and posts a signed config request. onComplete fills eventList, while onFault or a
 * non-200 code retries. trackRoleEvent and trackPayEvent map numeric types to configured keys and
 * hand a Bundle to trackEvent. Until the config arrives, role and pay events are dropped and
 * trackEvent reaches only RData, because the other trackers look the key up in eventList.
 */
package com.renlara.gameEvent.tracking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlara.gameEvent.EvveNixGameEventPlatform;
import com.renlara.gameEvent.http.HttpHelper;
import com.renlara.gameEvent.bean.EventData;
import com.renlara.gameEvent.bean.GameEvent;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.gameEvent.bean.PayGameEventBean;
import com.renlara.gameEvent.services.EventServiceMarker;
import com.renlara.sdk.data.RData;
import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.DateUtil;
import com.renlara.sdk.utils.DeviceUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.NetWorkUtil;
import com.renlara.sdk.utils.ReadProperties;
import com.renlara.sdk.utils.SDKConfigData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushTokenHelper implements EventServiceMarker, HttpNetWorkBase.HttpConnectionCallback {

    private static PushTokenHelper instance;
    private Context context;
    private String appId, gameUrl, appKey, packageId;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger facebookLogger;
    /**
     * Filled only by onComplete, which appends without clearing, so findEventData returns the
     * first entry that matches.
     */
    private List<EventData> eventList = new ArrayList<EventData>();
    private String adjustAppToken = "";
    private String adjustSecret = "";
    /**
     * Counts failed config requests. A 200 response resets it to 0, and retryConfigRequest checks
     * it.
     */
    private volatile int retryCount = 0;
    /**
     * Set by AdIdListener before requestEventConfig runs, and sent as the deviceNo parameter.
     */
    String deviceNo;

    private PushTokenHelper(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls create one instance. The first call's context is
     * kept and later arguments are ignored.
     */
    public static synchronized PushTokenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PushTokenHelper(context);
        }
        return instance;
    }

    public void init() {
        // Must run first: initAdjust reads the Adjust token and secret set here, and the config
        // request started by the ad-ID callback needs gameUrl and appKey.
        loadConfig();
        // The ad ID is requested even when context is null, and the config request starts only
        // once this callback fires.
        DeviceUtil.getAdidAsy(this.context, new AdIdListener(this));
        if (context != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            FacebookSdk.sdkInitialize(context);
            facebookLogger = AppEventsLogger.newLogger(context);
            initAdjust();
            initRData(context);
        }
    }

    public void trackRoleEvent(int eventType, GameRoleBean roleBean, String createTime) {
        try {
            Bundle bundle = null;
            EventData eventData = null;
            bundle = new Bundle();
            bundle.putString("userId", roleBean.getUserId());
            bundle.putString("roleId", roleBean.getRoleId());
            bundle.putString("gameZoneId", roleBean.getGameZoneId());
            bundle.putString("createTime", createTime);
            bundle.putString("status", roleBean.getInit_event());
            bundle.putString("isSuccess", roleBean.getInit_event());
            bundle.putString("appId", this.appId);
            // The bundle is built before this check, but nothing is sent until the event config
            // has loaded.
            if (eventList == null || eventList.isEmpty()) {
                return;
            }
            // Each type selects a configured key; for example, type 2 with level 12 looks up
            // "level12". Unknown types, and keys absent from the config, send nothing.
            switch (eventType) {
                case GameEvent.INIT_EVENT:
                    eventData = findEventData("initEvent");
                    bundle.putString("createTime", createTime);
                    bundle.putString("initStatus", roleBean.getInit_event());
                    break;
                case GameEvent.LOADING_EVENT:
                    eventData = findEventData("loading");
                    bundle.putString("createTime", createTime);
                    bundle.putString("loading", roleBean.getLoading());
                    break;
                case GameEvent.GAMEEVENT_LOGIN:
                    eventData = findEventData("login");
                    break;
                case GameEvent.GAMEEVENT_REGISTER:
                    eventData = findEventData("register");
                    break;
                case GameEvent.GAMEEVENT_CREATE_ROLE:
                    eventData = findEventData("createRole");
                    break;
                case GameEvent.GAMEEVENT_LEAD:
                    eventData = findEventData("completedTutorial");
                    break;
                case GameEvent.GAMEEVENT_ENTERGAME:
                    bundle.putInt("level", roleBean.getLevel());
                    eventData = findEventData("enterGame");
                    break;
                case GameEvent.GAMEEVENT_ROLE_LEVELUP:
                    bundle.putInt("level", roleBean.getLevel());
                    eventData = findEventData("level" + roleBean.getLevel());
                    break;
                default:
                    break;
            }
            // The key passed on equals the name searched above, so trackEvent's own lookups find
            // the same entry.
            if (eventData != null) {
                String eventKey = eventData.getEventKey();
                trackEvent(eventKey, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackPayEvent(int eventType, PayGameEventBean payEventBean, String createTime) {
        // Only type 4 is a payment; every other type returns without sending.
        if (eventType != GameEvent.GAMEEVENT_PAY) {
            return;
        }
        try {
            Bundle bundle = null;
            EventData eventData = null;
            if (payEventBean == null || payEventBean.getMoney() == null) {
                return;
            }
            bundle = new Bundle();
            bundle.putString("money", payEventBean.getMoney());
            bundle.putString("currency", payEventBean.getCurrency());
            bundle.putString("gameOrderId", payEventBean.getGameOrderId());
            bundle.putString("createTime", createTime);
            eventData = findEventData("pay");
            if (eventData != null) {
                // A non-numeric money value throws inside trackAdjust and is caught below, after
                // RData, Firebase and Facebook have already been sent.
                trackEvent(eventData.getEventKey(), bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setPushToken(String token) {
        Adjust.setPushToken(token, context);
    }

    @Override
    public void onComplete(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            int code = jsonObject.getInt("code");
            // Any code other than 200 triggers a retry. A JSON parse error is only logged and does
            // not retry.
            if (code == 200) {
                this.retryCount = 0;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    EventData eventData = new EventData();
                    eventData.setEventKey(jsonArray.getJSONObject(i).optString("eventKey"));
                    eventData.setEventType(jsonArray.getJSONObject(i).optString("eventType"));
                    eventData.setEventToken(jsonArray.getJSONObject(i).optString("eventToken"));
                    eventList.add(eventData);
                }
            } else {
                retryConfigRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFault(String error) {
        retryConfigRequest();
    }

    /**
     * Order matters: RData receives every event, while Firebase, Facebook and Adjust receive only
     * names found in eventList. An exception in trackAdjust leaves the earlier sends done.
     */
    public void trackEvent(String eventName, Bundle bundle) {
        trackRData(eventName, bundle);
        logToFirebaseAndFacebook(eventName, bundle);
        trackAdjust(eventName, bundle);
    }

    private void trackRData(String eventName, Bundle bundle) {
        try {
            Map<String, Object> map = new HashMap();
            // Copies every Bundle value, including ints such as level, into the map RData takes. A
            // null bundle throws here and is caught below.
            for (String key : bundle.keySet()) {
                map.put(key, bundle.get(key));
            }
            RData.trackEvent(new RDataEvent(eventName, map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logToFirebaseAndFacebook(String eventName, Bundle bundle) {
        try {
            if (bundle != null) {
                EventData eventData = findEventData(eventName);
                if (eventData != null) {
                    // Both services receive "e" plus the configured token, not the event name; for
                    // example, token "abc" becomes "eabc".
                    String eventKey = "e" + eventData.getEventToken();
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(eventKey, bundle);
                    }
                    if (facebookLogger != null) {
                        // Facebook alone gets its standard completed-tutorial event name for this
                        // key.
                        if ("completedTutorial".equals(eventName)) {
                            eventKey = AppEventsConstants.EVENT_NAME_COMPLETED_TUTORIAL;
                        }
                        facebookLogger.logEvent(eventKey, bundle);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackAdjust(String eventName, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        EventData eventData = findEventData(eventName);
        if (eventData == null) {
            return;
        }
        // Adjust identifies the event by its configured token.
        AdjustEvent adjustEvent = new AdjustEvent(eventData.getEventToken());
        for (String key : bundle.keySet()) {
            // Values such as "level" are stored as ints, so convert rather than cast.
            Object value = bundle.get(key);
            adjustEvent.addCallbackParameter(key, value == null ? null : String.valueOf(value));
        }
        String gameOrderId = bundle.getString("gameOrderId");
        if (!TextUtils.isEmpty(gameOrderId)) {
            adjustEvent.setOrderId(gameOrderId);
        }
        String money = bundle.getString("money");
        String currency = bundle.getString("currency");
        // Revenue is set only when money and currency are both non-empty; for example, "4.99" with
        // "USD" gives 4.99 USD. Non-numeric money throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(Double.parseDouble(money), currency);
        }
        trackAdjustEvent(adjustEvent);
    }

    private void trackAdjustEvent(AdjustEvent adjustEvent) {
        if (adjustEvent != null) {
            Adjust.trackEvent(adjustEvent);
        }
    }

    private EventData findEventData(String eventName) {
        if (eventList == null || eventList.isEmpty()) {
            return null;
        }
        EventData data = null;
        for (EventData eventData : eventList) {
            // Exact, case-sensitive match on eventKey, and the first match wins.
            if (eventData.getEventKey().equals(eventName)) {
                data = eventData;
                break;
            }
        }
        return data;
    }

    /**
     * Package-private so AdIdListener can start it, and re-entered by retryConfigRequest. The
     * request runs on its own thread and answers through onComplete or onFault.
     */
    final void requestEventConfig() {
        Map<String, Object> data = new HashMap();
        data = addCommonParams(data);
        // Signing must follow addCommonParams so every parameter is covered. The sign entry is
        // added last, so it is not part of its own input.
        data = signParams(data);
        String url = gameUrl
                + "config-sdk/road7/config/event/get";
        HttpHelper.connectAsync(context, url, data, HttpNetWorkBase.HttpMethod.POST, this);
    }

    private Map<String, Object> addCommonParams(Map<String, Object> data) {
        data.put("appId", appId);
        data.put("source", 1);
        data.put("eventType", 0);
        data.put("packageId", packageId);
        // 0 on Wi-Fi, 1 otherwise.
        data.put("network", NetWorkUtil.isWifiConnect(context) ? 0 : 1);
        data.put("model", android.os.Build.MODEL);
        data.put("operatorOs", "android" + android.os.Build.VERSION.RELEASE);
        data.put("deviceNo", deviceNo);
        data.put("device", DeviceUtil.getAndroidId(context));
        data.put("packageName", DeviceUtil.getPackageName(context));
        data.put("version", DeviceUtil.getVersion(context));
        data.put("sdkVersion", "1.2.6");
        data.put("clientTime", DateUtil.getCurrentTimeFormat());
        data.put("exInfo", "");
        return data;
    }

    private Map<String, Object> signParams(Map<String, Object> data) {
        StringBuilder sb = new StringBuilder();
        // The signature is the MD5 of the string CryptogramUtil.genCode builds from the
        // parameters, with appKey appended.
        sb.append(CryptogramUtil.genCode(data));
        sb.append(appKey);
        data.put("sign", CryptogramUtil.encryptMD5(sb.toString()));
        return data;
    }

    private void loadConfig() {
        try {
            SDKConfigData sdkConfigData =
                    ReadProperties.createSDKConfigData(context.getApplicationContext());
            // If the config object is null, every field keeps its initial value.
            if (sdkConfigData != null) {
                gameUrl = sdkConfigData.getValue("gameUrl");
                appKey = sdkConfigData.getValue("appKey");
                packageId = sdkConfigData.getValue("packageId");
                appId = sdkConfigData.getValue("appId");
                adjustAppToken = sdkConfigData.getValue("adjust_apptoken");
                adjustSecret = sdkConfigData.getValue("adjust_secret");
            }
        } catch (Exception e) {
            // On failure, the four request fields become empty and the Adjust fields keep their
            // initial values.
            gameUrl = "";
            appKey = "";
            packageId = "";
            appId = "";
        }
    }

    private void initRData(Context context) {
        try {
            SDKConfigData configData = ReadProperties.createSDKConfigData(context.getApplicationContext());
            // A missing or non-numeric logId throws, is caught below, and leaves RData
            // uninitialised.
            int logId = Integer.parseInt(configData.getValue("logId"));
            String logAppKey = configData.getValue("logAppKey");
            RDataConfig rDataConfig = new RDataConfig(context.getApplicationContext(), logId, logAppKey,
                    EvveNixGameEventPlatform.getInstance(context).isDebug() ? RDataConfig.ENVIRONMENT_SANDBOX : RDataConfig.ENVIRONMENT_PRODUCTION);
            RData.initSDK(rDataConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdjust() {
        String environment;
        String apptoken = adjustAppToken;
        if (context == null) {
            return;
        }
        // The debug flag is read at this point, so setDebug must be called before init to select
        // the sandbox environment.
        if (EvveNixGameEventPlatform.getInstance(context).isDebug()) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }
        try {
            if (TextUtils.isEmpty(adjustSecret)) {
                return;
            }
            String secret1 = null, secret2 = null, secret3 = null, secret4 = null, secret5 = null;
            // Full-width commas are normalised first, so either comma form splits the secret.
            if (adjustSecret.contains("，")) {
                adjustSecret = adjustSecret.replace("，", ",");
            }
            if (adjustSecret.contains(",")) {
                String[] arr = adjustSecret.split(",");
                // Exactly five parts are needed; for example, "1,2,3,4,5" yields secrets 1 to 5.
                // Any other count leaves them null, so Adjust is not started.
                if (arr.length == 5) {
                    secret1 = arr[0].trim();
                    secret2 = arr[1].trim();
                    secret3 = arr[2].trim();
                    secret4 = arr[3].trim();
                    secret5 = arr[4].trim();
                }
            }
            if (TextUtils.isEmpty(apptoken) || TextUtils.isEmpty(secret1) || TextUtils.isEmpty(secret2)
                    || TextUtils.isEmpty(secret3) || TextUtils.isEmpty(secret4)
                    || TextUtils.isEmpty(secret5)) {
                return;
            }
            AdjustConfig config =
                    new AdjustConfig(context, apptoken, environment, true);
            config.setLogLevel(LogLevel.VERBOSE);
            // Each part must parse as a long. A failure lands in the catch below, and Adjust is
            // not started.
            config.setAppSecret(Long.parseLong(secret1), Long.parseLong(secret2),
                    Long.parseLong(secret3), Long.parseLong(secret4),
                    Long.parseLong(secret5));
            Adjust.onCreate(config);
        } catch (Exception e) {
            Log.e("EvveNix", "You must extends EvveNixPlatformApplication in your Application class");
        }
    }

    private void retryConfigRequest() {
        // Retries while the count is 0 to 3, so a failing first request is followed by at most
        // four more. Only a 200 response resets the count.
        if (retryCount < 4) {
            requestEventConfig();
        }
        retryCount++;
    }
}
