/*
 * Sends single events to the collector and keeps the server's event switches. init saves logId and
 * appKey to this instance and to SharedPreferences, where CacheDataHandler reads them, then posts
 * a signed init request. The data array of a successful reply fills RDataFactory's shared switch
 * list and stores the heartbeat interval and switch. trackEvent checks those switches through
 * eventOn, builds the device and event parameters, signs them, and then either uploads them or
 * inserts them into the local database for the cache handler to send later. init should run before
 * trackEvent, since logId, appKey and isDebug come from it.
 */
package com.renlara.sdk.data.handler;

import android.content.Context;
import android.content.Intent;

import com.renlara.sdk.data.HeartBeatJobIntentService;
import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.data.bean.EventSwitch;
import com.renlara.sdk.data.interfaces.IPackageHandler;
import com.renlara.sdk.data.tools.CryptogramUtil;
import com.renlara.sdk.data.tools.DBUtils;
import com.renlara.sdk.data.tools.DateUtil;
import com.renlara.sdk.data.tools.DeviceUtil;
import com.renlara.sdk.data.tools.HttpConnectionUtil;
import com.renlara.sdk.data.tools.NetWorkUtil;
import com.renlara.sdk.data.tools.RDataFactory;
import com.renlara.sdk.data.tools.SPUtils;
import com.renlara.sdk.data.tools.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestEventHandler implements IPackageHandler {
    private String appKey;
    private int logId;
    /**
     * 0 when the config is production, 1 otherwise; it is sent with every event.
     */
    private int isDebug = 0;

    private void sendMessage(final Context context, final String url, final Map<String, Object> param) {
        // On success the returned event switches are stored; on failure the event is cached for a later upload.
        HttpConnectionUtil.asyncConnect(url, param, HttpConnectionUtil.HttpMethod.POST, new HttpConnectionUtil.HttpConnectionCallback() {
            @Override
            public void onComplete(String response) {
                RDataFactory.getLogger().debug("send package to " + url + " and return response ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Any reply with code 200 is handled here, whether it answers init or an
                        // event upload. Switches are only appended to the shared list and are
                        // never cleared in this class.
                        final JSONArray data = jsonObject.optJSONArray("data");
                        if (data != null && data.length()>0){
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject switchJson = data.getJSONObject(i);
                                // A missing eventName, interval or isSwitch field throws
                                // JSONException and ends the loop, but entries added before it
                                // stay in the list.
                                EventSwitch eventSwitch = new EventSwitch(switchJson.getString("eventName"), switchJson.getLong("interval"), switchJson.getInt("isSwitch"));
                                if (switchJson.getString("eventName").equals("heart")) {
                                    // Keep the heartbeat settings in SharedPreferences for later use.
                                    SPUtils.putString(context, "heartbeat_interval", String.valueOf(switchJson.getLong("interval")));
                                    SPUtils.putString(context, "heartbeat_switch", String.valueOf(switchJson.getInt("isSwitch")));

                                }
                                RDataFactory.getEventSwitches().add(eventSwitch);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String msg) {
                // Only failed event uploads are cached. The init request is excluded by its URL,
                // and its params carry no eventName anyway; heartbeat events are dropped too.
                if (!(url.contains("logcenter/init")) && param.get("eventName") != null && !param.get("eventName").equals("heart")) {
                    DBUtils.getInstance(context).insertEvent(param);
                }
                RDataFactory.getLogger().error("send request response error：" + msg);
            }
        });
    }

    private void publicMap(Context context, Map<String, Object> param) {
        param.put("packageName", DeviceUtil.getPackageName(context));
        param.put("source", 1);
        // 0 means Wi-Fi; any other state, including no connection, is reported as 1.
        param.put("network", (NetWorkUtil.isWifiConnect(context)) ? 0 : 1);
        param.put("isp", NetWorkUtil.getNetOperator(context));
        param.put("brand", DeviceUtil.getBrand());
        param.put("manufacturer", DeviceUtil.getManufacturer());
        param.put("model", DeviceUtil.getModel());
        param.put("operatorOs", DeviceUtil.getOperatorOs());
        param.put("resolution", DeviceUtil.getResolution(context));
        param.put("deviceNo", DeviceUtil.getDeviceId(context));
        param.put("device", DeviceUtil.getAndroidId(context));
        param.put("version", DeviceUtil.getVersion(context));
        param.put("clientTZ", DateUtil.getTz());
        param.put("clientTime", DeviceUtil.getClientTime());
        param.put("clientStamp", System.currentTimeMillis());
        param.put("dataSource", 0);
    }

    /**
     * Stores the configuration and sends the init request.
     *
     * @param config
     */
    @Override
    public void init(RDataConfig config) {
        this.logId = config.getLogId();
        this.appKey = config.getAppKey();
        this.isDebug = config.isProduction() ? 0 : 1;
        // Stored as strings so CacheDataHandler can build its own signed batches without access to
        // this instance.
        SPUtils.putString(config.getContext(), "logId", String.valueOf(logId));
        SPUtils.putString(config.getContext(), "appKey", appKey);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("logId", logId);
        param.put("clientStamp", System.currentTimeMillis());
        // Signs only logId and clientStamp: the MD5 is taken over their sorted encoding with
        // appKey appended.
        param.put("sign", CryptogramUtil.encryptMD5(CryptogramUtil.sortCode(param) + config.getAppKey()));
        sendMessage(config.getContext(), "https://collector.example/logcenter/init", param);
    }

    @Override
    public void sendPackage(Context context) {
        // nothing to do
    }

    @Override
    public void sendPackage(Context context, RDataEvent data) {
        trackEvent(context, data);
    }

    /**
     * Sends the event, or caches it when it cannot be sent now.
     *
     * @param context
     * @param data
     */
    private void trackEvent(Context context, RDataEvent data) {
        // eventOn returns 0 here, so the event is dropped without being cached.
        if (eventOn(data) == 0) {//switch off
            RDataFactory.getLogger().debug("event -- %s -- is off ", data.getEventName());
        } else {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("logId", this.logId);
            publicMap(context, param);
            param.put("eventName", data.getEventName());
            param.put("isDebug", this.isDebug);
            String eventValue = Utils.formatEventValue(data.getEventValue());
            param.put("eventValue", eventValue);
            // This JSON only feeds the debug log line; the request itself sends the param map.
            JSONObject sendPackage = new JSONObject();
            try {
                sendPackage.put("eventName", param.get("eventName"));
                sendPackage.put("eventValue", param.get("eventValue"));
                RDataFactory.getLogger().debug(Utils.formatString("send package param is %s", sendPackage.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // sign is added last, so it covers every other field, including isDebug and
            // eventValue.
            param.put("sign", CryptogramUtil.encryptMD5(CryptogramUtil.sortCode(param) + this.appKey));

            // eventOn is evaluated again here. A result of 1 means the switch list is still empty,
            // for example before the init reply has arrived. In that case the event is stored in
            // the database even while online, and CacheDataHandler uploads it on the next onStart
            // or onPause.
            if (NetWorkUtil.isNetworkConnect(context) && eventOn(data) != 1) {//network available and switches loaded
                if (data.getEventName().equals("abstract_entergame")) {
                    RDataFactory.getLogger().debug("abstract_entergame info is --> %s", eventValue);
                    // The heartbeat work is enqueued only when the entergame value is written
                    // successfully, and this happens before the event upload is started.
                    if (SPUtils.putStringReturn(context, "heartbeat_info", eventValue)) {
                        //start heartbeat service
                        Intent intent = new Intent();
                        HeartBeatJobIntentService.enqueueWork(context, intent);
                    }
                }
                sendMessage(context, "https://collector.example/logcenter/dataupload", param);
            } else {//no network or switches not loaded yet
                // The cached map already holds sign and clientStamp from this moment, and
                // CacheDataHandler sends it later in that form.
                DBUtils.getInstance(context).insertEvent(param);
            }
        }
    }


    /**
     * Returns 0 if any switch with the event's name has isSwitch 0, 2 if switches exist but none
     * turns this event off (events with no entry count as on), and 1 if no switches are loaded.
     * Example: with switches {heart, 60, 1} and {login, 0, 0}, "login" gives 0 and "pay" gives 2.
     */
    private int eventOn(RDataEvent data) {
        int result = -1;
        if (RDataFactory.getEventSwitches().size() > 0) {
            for (EventSwitch eventSwitch : RDataFactory.getEventSwitches()) {
                if (data.getEventName().equals(eventSwitch.getEventName())) {
                    if (eventSwitch.getIsSwitch() == 0) {
                        result = 0;
                        break;
                    }
                }
            }
            if (result == -1) result = 2;//no switch turns this event off, report it
        } else {
            // An empty list means no reply has delivered switches yet, and trackEvent then caches
            // the event instead of sending it.
            result = 1;
        }
        return result;
    }
}
