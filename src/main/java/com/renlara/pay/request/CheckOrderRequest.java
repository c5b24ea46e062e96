/*
 * Asks the server for the state of one order by transaction id and turns the reply into SDK
 * messages. sendCheckOrder builds a signed form with getMap and posts it with this object as the
 * callback, and the network layer then calls onComplete, which hands the body to parseResponse, or
 * onFault. On a confirmed payment the shared NetParamsBean held by the SDK response is filled in,
 * and a new Response carrying it and a PayResultBean is sent as message 4096. The order is then
 * dropped from WebOrderCache. The other outcomes are sent as message 4097 with a code and a text.
 */
package com.renlara.pay.request;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.manager.Response;
import com.renlara.pay.cache.WebOrderCache;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CheckOrderRequest extends BaseHelper implements HttpNetWorkBase.HttpConnectionCallback, HttpInterface {

    /**
     * Id sent to the server, and also the key removed from WebOrderCache, even when the reply
     * carries a different transactionId.
     */
    private String transactionId;


    public CheckOrderRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public void sendCheckOrder() {
        Map<String, Object> map = getMap();
        // The post happens only when getMap returns a map.
        if (map != null) {
            //http请求服务端的地址

            String url = manager.getUrlHead() + "extend-sdk/road7/pay/order/tid/get";
            manager.doPostWithoutDialog(url, map, this);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("=======================CheckOrder start");
        LogUtils.e("=======================CheckOrder start " + transactionId);
        Map<String, Object> map = new HashMap<>();
        map.put("appId", configBean.getAppId());
        map.put("transactionId", transactionId);
        // Language and country joined with a dash, e.g. "fr-FR", or "fr-" when the default locale
        // has no country.
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        map.put("language", language);
        // Signing is the last step, after every field is in the map.
        sign(map);
        return map;
    }

    @Override
    public void onComplete(String result) {
        parseResponse(result);
    }

    @Override
    public void onFault(String errorMsg) {
        // Network failures go out as code 30501 with the error text and never reach parseResponse.
        sendMessage(4097, 30501, errorMsg);
    }


    @Override
    public void parseResponse(String result) {
        try {
            LogUtils.e("=======================CheckOrder end  " + result);
            // Bad JSON, a missing code or data field, or a money value that is not numeric all
            // land in the catch below, which sends code 111111.
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            if (code == 200) {
                // The data field is read as a string and parsed again.
                JSONObject data = new JSONObject(object.getString("data"));
                // If data has no state, no message is sent and the cached order is kept.
                if (data.has("state")) {
                    int state = data.getInt("state");

                    PayResultBean payResultBean = new PayResultBean();
                    if (state == 200) {
                        // The shared NetParamsBean is created only when absent, so the setters
                        // below never hit null. Because it belongs to the SDK response, the values
                        // written here outlive this request.
                        if (SDKFunctionHelper.getInstance().getResponse().getNetParamsBean() == null) {
                            SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(new NetParamsBean());
                        }

                        if (data.has("transactionId")) {
                            payResultBean.setTransactionId(data.getString("transactionId"));
                            // The transaction id from the reply fills both the transaction id and
                            // the game order id.
                            payResultBean.setGameOrderId(data.getString("transactionId"));
                            SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().setGameOrderId(data.getString("transactionId"));
                        }
                        if (data.has("money")) {
                            // Money arrives as a string, e.g. "4.99" becomes 4.99. A value such as
                            // "abc" throws here after the id has already been written to the
                            // shared bean.
                            SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().setMoney(Double.valueOf(data.getString("money")));
                            payResultBean.setMoney(Double.valueOf(data.getString("money")));
                        }
                        if (data.has("currency")) {
                            SDKFunctionHelper.getInstance().getResponse().getNetParamsBean().setCurrency(data.getString("currency"));
                            payResultBean.setCurrency(data.getString("currency"));
                        }
                        if (data.has("productName")) {
                            // The server's productName is stored as the product id.
                            payResultBean.setProductId(data.getString("productName"));
                        }
                        //支付成功返回的数据，要放到SDK缓存中
                        Response response = new Response();
                        response.setNetParamsBean(SDKFunctionHelper.getInstance().getResponse().getNetParamsBean());
                        response.setPayResultBean(payResultBean);
                        // The success message is sent before the order is removed from the cache.
                        sendMessage(4096, 0, response);

                        //支付成功删除订单
                        WebOrderCache.getInstance(context).removeOrder(transactionId);

                    } else if (state == 0) {
                        // State 0 sends 4097 with code 0 and keeps the order in WebOrderCache.
                        sendMessage(4097, 0, "check order 中间状态");
                    } else {
                        // Any state other than 200 or 0 removes the order and then sends code 103.
                        WebOrderCache.getInstance(context).removeOrder(transactionId);
                        sendMessage(4097, 103, "check order 确认支付失败");
                    }
                }
            } else if (code == 201) {
                // Code 201 also removes the order and forwards the server's code and error_msg.
                WebOrderCache.getInstance(context).removeOrder(transactionId);
                sendMessage(4097, code, object.getString("error_msg"));
            } else {
                // Other codes keep the cached order. If error_msg is missing, a JSONException is
                // thrown and the catch sends 111111.
                sendMessage(4097, code, object.getString("error_msg"));
            }

        } catch (Exception e) {
            sendMessage(4097, 111111, e.getMessage());
        }
    }
}
