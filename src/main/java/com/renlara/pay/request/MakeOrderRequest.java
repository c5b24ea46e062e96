/*
 * Creates a payment order on the server and stores the returned platform order details for the
 * later pay steps. getMap combines the PayParamsBean held by PayComponent, the user and role data
 * from the SDK response, the card fields and the pass-through gameExt into one signed form.
 * sendMakeOrder posts it with doPost, while the check and consume requests use
 * doPostWithoutDialog. When no gameUserId can be resolved, getMap sends 4097 itself and returns
 * null, so nothing is posted. A 200 reply fills the transaction id, money, currency and return
 * info into the same PayParamsBean before 4096 is sent.
 */
package com.renlara.pay.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.pay.bean.PayParamsBean;
import com.renlara.pay.bean.ServerReturnInfo;
import com.renlara.pay.manager.PayComponent;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.CheckUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 下单请求
 */

public class MakeOrderRequest extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {


    private String gameExt;//透传信息

    /**
     * gameExt is sent unchanged in the form.
     */
    public MakeOrderRequest(String gameExt) {
        this.gameExt = gameExt;
    }

    public void sendMakeOrder() {
        Map<String, Object> map = getMap();
        if (map != null) {
            //http请求服务端的地址
            String url = manager.getUrlHead() + "pay-sdk/road7/pay/order/create";
            manager.doPost(url, map, this);
        }
    }


    @Override
    public Map<String, Object> getMap() {
        LogUtils.e("=======================make order start");
        PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
        Map<String, Object> map = new HashMap<>();
        map.put("gameOrderId", payParamsBean.getGameOrderId());
        map.put("gameZoneId", payParamsBean.getGameZoneId());

        try {
            // The userId lookup has its own try, so a failure here only leaves userId out of the
            // form and building continues.
            map.put("userId", SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.put("roleId", payParamsBean.getRoleId());
        map.put("roleName", payParamsBean.getRoleName());
        map.put("level", payParamsBean.getLevel());
        // The vipLevel lookup is outside any try, so an exception here propagates out of getMap
        // and sendMakeOrder.
        map.put("vipLevel", SDKFunctionHelper.getInstance().getResponse().getGameRoleBean().getVipLevel());
        map.put("channel", payParamsBean.getChannel());
        map.put("code", payParamsBean.getCode());
        map.put("amount", payParamsBean.getMoney());
        map.put("currency", payParamsBean.getCurrency());
        map.put("productName", payParamsBean.getProductId());
        map.put("itemType", payParamsBean.getItemType());
        map.put("isOfficial", payParamsBean.getIsOfficial());
        //透传字段
        map.put("gameExt", gameExt);
        // exInfo is JSON text built from the card fields. org.json drops a key whose value is
        // null, so a card number "123" with no pin gives {"serialNo":"123"}, and no card data
        // gives "{}".
        JSONObject object = new JSONObject();
        try {
            object.put("serialNo", payParamsBean.getCardNumber());
            object.put("pin", payParamsBean.getCardPassword());
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("exInfo", object.toString());
        String language = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        map.put("language", language);
        try {
            UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
            // With no user info, the data is uploaded and CheckUtil is asked for a replacement. An
            // empty gameUserId gets the same fallback below.
            if(userInfo == null){
                CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).uploadData(userInfo, 1);
                userInfo = CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).checkUserInfo(userInfo);
            }
            String gameUserId = userInfo.getGameUserId();
            if (TextUtils.isEmpty(gameUserId)) {
                CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).uploadData(userInfo, 1);
                gameUserId = CheckUtil.getInstance(SDKFunctionHelper.getInstance().getContext()).checkGameUserId();
            }
            map.put("gameUserId", gameUserId);
        } catch (Exception e) {
            // Any failure while resolving gameUserId sends 4097 with code 111111 and returns null,
            // which makes sendMakeOrder skip the post.
            e.printStackTrace();
            map.put("gameUserId", "0");
            sendMessage(4097, 111111, e.toString());
            return null;
        }

        LogUtils.e("gameUserId = " + map.get("gameUserId"));
        // Merged fields are added before signing so the signature step sees them.
        mergeMap(map);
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
        try {
            LogUtils.e("=======================make order end " + result);
            PayParamsBean payParamsBean = PayComponent.getInstance().getPayParamsBean();
            JSONObject object = new JSONObject(result);
            Gson gson = new Gson();
            int code = object.getInt("code");
            if (code == 200) {
                // data must be a nested JSON object here. A string value throws and is caught
                // below.
                JSONObject data = object.getJSONObject("data");
                if (data.has("transactionId")) {
                    payParamsBean.setPlatTransactionId(data.getString("transactionId"));
                }
                if (data.has("money")) {
                    payParamsBean.setMoney(data.getString("money"));
                }
                if (data.has("currency")) {
                    payParamsBean.setCurrency(data.getString("currency"));
                }

                if (data.has("returnInfo")) {
                    // returnInfo holds JSON text that Gson decodes into a ServerReturnInfo.
                    payParamsBean.setReturnInfo(gson.fromJson(data.getString("returnInfo"), ServerReturnInfo.class));
                }

                sendMessage(4096, 0, new Response());

            } else {
                sendMessage(4097, code, object.getString("error_msg"));
            }

        } catch (Exception e) {
            // e.toString() includes the exception class name, not only its message.
            sendMessage(4097, 111111, e.toString());
        }
    }

}
