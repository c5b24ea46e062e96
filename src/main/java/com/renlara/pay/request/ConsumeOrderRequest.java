/*
 * Reports a finished client-side payment to the server and relays the reply. getMap reads the
 * platform transaction id, receipt, signature, channel and extra info from the current
 * PayParamsBean held by PayComponent, adds the caller's clientPayStatus and signs the result.
 * sendConsumeOrder then posts it. On code 200, parseResponse writes the returned id, money and
 * currency back into that same bean and sends 4096 with an empty Response. Other codes and
 * exceptions send 4097.
 */
package com.renlara.pay.request;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.manager.Response;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.manager.PayComponent;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConsumeOrderRequest extends BaseHelper implements HttpNetWorkBase.HttpConnectionCallback, HttpInterface {

    /**
     * Status supplied by the caller and sent unchanged as clientPayStatus.
     */
    private int clientPayStatus;

    public ConsumeOrderRequest(int clientPayStatus) {
        this.clientPayStatus = clientPayStatus;
    }

    public void sendConsumeOrder() {
        Map<String, Object> map = getMap();
        if (map != null) {
            //http请求服务端的地址
            String url = manager.getUrlHead() + "pay-sdk/road7/pay/order/finish";
            manager.doPostWithoutDialog(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("=======================ConsumeOrder start");
        PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
        Map<String, Object> map = new HashMap<>();
        map.put("transactionId", payParamsBean.getPlatTransactionId());
        map.put("receipt", payParamsBean.getReceipt());
        map.put("signature",payParamsBean.getSignature());
        map.put("channel",payParamsBean.getChannel());

        LogUtils.e("receipt = " + map.get("receipt"));
        map.put("exInfo", payParamsBean.getExInfo());
        // thirdTransactionId is always sent as an empty string.
        map.put("thirdTransactionId", "");
        map.put("clientPayStatus", clientPayStatus);
        mergeMap(map);
        // The "source" key is removed after mergeMap and before sign, so it is absent from the
        // posted form whatever mergeMap put there.
        map.remove("source");
        sign(map);
        return map;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String errorMsg) {
        // Network failures are reported with code 30501.
        sendMessage(4097, 30501, errorMsg);
    }


    @Override
    public void parseResponse(String result) {
        try {
            LogUtils.e("=======================ConsumeOrder end  " + result);
            JSONObject object = new JSONObject(result);
            PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();

            int code = object.getInt("code");
            if (code == 200) {
                // Fields are read from the top level of the reply, not from a nested data object
                // as in the make order reply. An absent field leaves the bean's current value.
                if (object.has("transactionId")) {
                    payParamsBean.setPlatTransactionId(object.getString("transactionId"));
                }
                if (object.has("money")) {
                    payParamsBean.setMoney(object.getString("money"));
                }
                if (object.has("currency")) {
                    payParamsBean.setCurrency(object.getString("currency"));
                }
                // The Response carries nothing. Callers read the updated PayParamsBean from
                // PayComponent.
                sendMessage(4096, 0, new Response());
            } else {
                sendMessage(4097, code, object.getString("error_msg"));
            }

        } catch (Exception e) {
            // Parse errors and a missing error_msg end here with code 111111.
            sendMessage(4097, 111111, e.getMessage());
        }
    }
}
