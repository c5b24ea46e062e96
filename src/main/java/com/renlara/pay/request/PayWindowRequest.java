/*
 * Fetches the payment channels offered in the pay window for a user and role, and stores them for
 * the SDK. The constructor keeps the user and purchase beans. getMap reads them together with
 * configBean and netParamsBean into a signed form, and sendPayWindowRequest posts it with this
 * object as the callback. On code 200, parseResponse decodes the payments array with Gson and
 * PayChannelListType and hands the list to the platform singleton before sending 4096. Other codes
 * and exceptions send 4097.
 */
package com.renlara.pay.request;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayBean;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.sdk.utils.DeviceUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.NetWorkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayWindowRequest extends BaseHelper implements HttpNetWorkBase.HttpConnectionCallback, HttpInterface {

    private UserInfo userInfo;
    private PayBean payBean;

    public PayWindowRequest(UserInfo userInfo, PayBean payBean) {
        this.userInfo = userInfo;
        this.payBean = payBean;
    }


    public void sendPayWindowRequest() {
        Map<String, Object> map = getMap();
        if (map != null) {
            //http请求服务端的地址
            String url = manager.getUrlHead() + "config-sdk/road7/config/paywindow/get";
            manager.doPost(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("==================================================RequestProducts  start ");
        Map<String, Object> map = new HashMap<>();
        map.put("appId", configBean.getAppId());
        map.put("packageId", configBean.getPackageId());
        // getUserId is called directly, so userInfo must be non-null when getMap runs.
        map.put("userId", userInfo.getUserId());
        map.put("roleId", payBean.getRoleId());
        // source is fixed at 1 for this request.
        map.put("source", 1);
        // network is 0 when Wi-Fi is connected and 1 otherwise.
        int network = (!NetWorkUtil.isWifiConnect(context) ? 1 : 0);
        map.put("network", network);
        // A null level is sent as an empty string.
        map.put("level", payBean.getLevel() == null ? "" : payBean.getLevel());
        map.put("version", DeviceUtil.getVersion(context));
        map.put("gameCoin", payBean.getGameCoin());
        map.put("exInfo", netParamsBean.getExInfo());
        sign(map);
        return map;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String errorMsg) {
        sendMessage(4097, 30501, errorMsg);
    }

    @Override
    public void parseResponse(String result) {
        LogUtils.e("==================================================RequestProducts  end " + result);
        try {
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            if (code == 200) {
                // Without payments, the stored channel list is left unchanged, but 4096 is still
                // sent.
                if (object.has("payments")) {
                    String payments = object.getString("payments");
                    // Uses the inherited gson with a new PayChannelListType per call to get the
                    // List<PayChannelBean> type.
                    List<PayChannelBean> list = gson.fromJson(payments, new PayChannelListType(this).getType());
                    Road7PaySDKPlatform.getInstance().setPayChannelBeanList(list);
                }

                sendMessage(4096, 0, new Response());
            } else {
                sendMessage(4097, code, object.getString("error_msg"));
            }

        } catch (Exception e) {
            // The exception message is logged first, then sent with code 111111.
            LogUtils.e(e.getMessage());
            sendMessage(4097, 111111, e.getMessage());
        }
    }

}
