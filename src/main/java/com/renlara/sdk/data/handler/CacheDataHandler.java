/*
 * Uploads cached events in batches. sendPackage(Context) reads a batch from the local database,
 * signs it together with the stored logId and a client timestamp, and posts it asynchronously to
 * the batch upload endpoint. When the response JSON has code 200, the callback deletes each event
 * in the batch by id, so events stay cached until the server confirms them. The batch lives in the
 * eventData field, which is shared between the send call and the callback, so the deletion acts on
 * whatever batch that field holds when the response arrives. init and the RDataEvent overload only
 * log.
 */
package com.renlara.sdk.data.handler;

import android.content.Context;

import com.renlara.sdk.data.RDataConfig;
import com.renlara.sdk.data.RDataEvent;
import com.renlara.sdk.data.bean.QueryEventData;
import com.renlara.sdk.data.interfaces.IPackageHandler;
import com.renlara.sdk.data.tools.CryptogramUtil;
import com.renlara.sdk.data.tools.DBUtils;
import com.renlara.sdk.data.tools.HttpConnectionUtil;
import com.renlara.sdk.data.tools.RDataFactory;
import com.renlara.sdk.data.tools.SPUtils;
import com.renlara.sdk.data.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheDataHandler implements IPackageHandler {
    // Events of the batch last read from the cache; removed once the upload succeeds.
    private QueryEventData eventData;

    private void sendMessage(final Context context, String url, Map<String, Object> param) {
        HttpConnectionUtil.asyncConnect(url, param, HttpConnectionUtil.HttpMethod.POST, new HttpConnectionUtil.HttpConnectionCallback() {
            @Override
            public void onComplete(String response) {
                RDataFactory.getLogger().debug("send request cache response ：" + response);
                // A response that is not JSON or has no integer "code" throws JSONException, which
                // is only printed, so the batch stays cached.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // remove from cache
                        removeSendSuccessEventData(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String msg) {
                // Nothing is deleted on failure, so the same events are read again by the next
                // sendPackage.
                RDataFactory.getLogger().error("send request response error：" + msg);
            }
        });
    }

    private void removeSendSuccessEventData(Context context) {
        // eventData is null only if no sendPackage has assigned it yet.
        if (eventData != null) {
            List<String> data = eventData.getIdList();
            if (data != null && !data.isEmpty()) {
                for (String id : data) {
                    DBUtils.getInstance(context).deleteEventById(id);
                }
            }
        } else {
            RDataFactory.getLogger().info("QueryEventData object is null");
        }
    }

    @Override
    public void init(RDataConfig config) {
        RDataFactory.getLogger().debug("init cache");
    }

    @Override
    public void sendPackage(Context context) {
        Map<String, Object> param = new HashMap<String, Object>();
        // RequestEventHandler.init stores logId as a string, so it is parsed back to int here;
        // before any init the default "0" gives 0, and a non-numeric value would throw
        // NumberFormatException.
        param.put("logId", Integer.parseInt(SPUtils.getString(context, "logId", "0")));
        param.put("clientStamp", System.currentTimeMillis());
        eventData = DBUtils.getInstance(context).queryTenEventData();
        if (eventData == null) {
            RDataFactory.getLogger().debug("no cache data");
        } else if (eventData.getIdList().isEmpty()) {
            RDataFactory.getLogger().debug("no cache data");
        } else {
            param.put("data", eventData.getJsonStr());
            String appKey = SPUtils.getString(context, "appKey", "");
            // sign is computed before it is put into the map, so it covers logId, clientStamp and
            // data but not itself; appKey falls back to the empty default when init has not stored
            // one.
            param.put("sign", CryptogramUtil.encryptMD5(CryptogramUtil.sortCode(param) + appKey));
            RDataFactory.getLogger().debug(Utils.formatString("send cache package param is %s", eventData.getJsonStr()));
            sendMessage(context, "https://collector.example/logcenter/batchupload", param);
        }
    }

    /**
     * 发送缓存数据,请使用sendPackage(Context context)
     *
     * @param context
     * @param data
     */
    @Override
    public void sendPackage(Context context, RDataEvent data) {
        // Only logs; the given event is neither sent nor cached.
        RDataFactory.getLogger().debug("send package");
    }

}
