package com.meltevia.sdk;

import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.RoleParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.util.LogUtil;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePayParams {
    private static String PAYWAY = "payway";
    private static String TYPE = "type";
    private static String ORDERID = "orderId";
    private static String PRODUCTID = "productId";
    private static String PRODUCTNAME = "productName";
    private static String PRODUCTDES = "productDesc";
    private static String CHANNELPRODUCTID = "channelProductId";
    private static String MONEY = "money";
    private static String COUNT = "count";
    private static String COINTYPE = "coinType";
    private static String VIRTUALCOINTYPE = "virtualCoinType";
    private static String OEXINFO = "oExInfo";
    private static String SHOW_COIN = "showCoin";
    private static String GAME_EX_INFO = "gameExInfo";
    private static String PLATFORMSERVERID = "platformServerId";
    private static String SERVERID = "serverId";
    private static String SERVERNAME = "serverName";
    private static String ROLEID = "roleId";
    private static String ROLENAME = "roleName";
    private static String ROLELEVEL = "roleLevel";
    private static String CREATETIME = "createTime";
    private static String REXINFO = "rExInfo";
    private static String EX_INFO = "exInfo";
    private static String VIPLEVEL = "vipLevel";


    /**
     * 将游戏传入的角色数据 JSON 解析为 SubmitExtraDataParams
     *
     * @return 返回SubmitExtraDataParams 对象
     */
    public static SubmitExtraDataParams parse(int type, String data1) {

        ParsePayParams params = new ParsePayParams();

        SubmitExtraDataParams payParams = new SubmitExtraDataParams();
        payParams.setRoleParams(new RoleParams());

        SubmitExtraDataParams result = params.doParse(payParams, type, data1);
        params.logParams(result);
        return result;
    }

    /**
     * 将游戏传入的订单 JSON 与角色 JSON 解析为 PayParams
     *
     * @return 返回PayParams 对象
     */
    public static PayParams parse(String data1, String data2) {

        ParsePayParams params = new ParsePayParams();

        PayParams payParams = new PayParams();
        payParams.setRoleParams(new RoleParams());

        PayParams result = params.doParse(payParams, data1, data2);
        params.logParams(result);
        return result;
    }


    private PayParams doParse(PayParams payParams, String data1, String data2) {

        try {
            JSONObject jsonObject1 = new JSONObject(data1);
            String orderId = "orderId is null";
            if (jsonObject1.has(ORDERID)) {
                orderId = jsonObject1.getString(ORDERID);
            }
            String productId = "productId is null";
            if (jsonObject1.has(PRODUCTID)) {
                productId = jsonObject1.getString(PRODUCTID);
            }
            String productName = "productName is null";
            if (jsonObject1.has(PRODUCTNAME)) {
                productName = jsonObject1.getString(PRODUCTNAME);
            }
            String money = "money is null";
            if (jsonObject1.has(MONEY)) {
                money = jsonObject1.getString(MONEY);
            }


            int count = -1;
            if (jsonObject1.has(COUNT)) {
                count = jsonObject1.getInt(COUNT);
            }

            String coinType = "coinType is null";
            if (jsonObject1.has(COINTYPE)) {
                coinType = jsonObject1.getString(COINTYPE);
            }
            String oExInfo = "oExInfo is null";
            if (jsonObject1.has(OEXINFO)) {
                oExInfo = jsonObject1.getString(OEXINFO);
            }
            int showCoin = 0;
            if (jsonObject1.has(SHOW_COIN)) {
                showCoin = jsonObject1.getInt(SHOW_COIN);
            }
            String gameExInfo = "gameExInfo is null " ;
            if (jsonObject1.has(GAME_EX_INFO)) {
                gameExInfo = jsonObject1.getString(GAME_EX_INFO);
            }
            String productDesc = "productDesc is null";
            if (jsonObject1.has(PRODUCTDES)) {
                productDesc = jsonObject1.getString(PRODUCTDES);
            }
            String channelProductId = "channelProductId is null";
            if (jsonObject1.has(CHANNELPRODUCTID)) {
                channelProductId = jsonObject1.getString(CHANNELPRODUCTID);
            }
            int payway = 0;
            if (jsonObject1.has(PAYWAY)) {
                payway = jsonObject1.optInt(PAYWAY);
            }
            int type = payway;
            if (jsonObject1.has(TYPE)) {
                type = jsonObject1.optInt(TYPE);
            }
            String virtualCointype = jsonObject1.optString(VIRTUALCOINTYPE);

            String[] arr = {ORDERID, PRODUCTID, PRODUCTNAME, MONEY, COUNT, COINTYPE, OEXINFO, SHOW_COIN, GAME_EX_INFO, PRODUCTDES, CHANNELPRODUCTID,PAYWAY,TYPE,VIRTUALCOINTYPE};

            Iterator<String> iterator1 = jsonObject1.keys();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                if (!Arrays.asList(arr).contains(key)) {
                    payParams.put(key, jsonObject1.get(key));
                }
            }

            JSONObject jsonObject2 = new JSONObject(data2);
            String platformServerId = "platformServerId is null";
            if (jsonObject2.has(PLATFORMSERVERID)) {
                platformServerId = jsonObject2.getString(PLATFORMSERVERID);
            }

            String serverId = "serverId is null";
            if (jsonObject2.has(SERVERID)) {
                serverId = jsonObject2.getString(SERVERID);
            }
            String serverName = "serverName is null";
            if (jsonObject2.has(SERVERNAME)) {
                serverName = jsonObject2.getString(SERVERNAME);
            }
            String roleId = "roleId is null";
            if (jsonObject2.has(ROLEID)) {
                roleId = jsonObject2.getString(ROLEID);
            }
            String roleName = "roleName is null";
            if (jsonObject2.has(ROLENAME)) {
                roleName = jsonObject2.getString(ROLENAME);
            }
            String roleLevel = "roleLevel is null";
            if (jsonObject2.has(ROLELEVEL)) {
                roleLevel = jsonObject2.getString(ROLELEVEL);
            }
            String rExInfo = "rExInfo is null";
            if (jsonObject2.has(REXINFO)) {
                rExInfo = jsonObject2.getString(REXINFO);
            }
            int vipLevel=jsonObject2.optInt(VIPLEVEL);

            String[] roleArr = {PLATFORMSERVERID, SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, CREATETIME, REXINFO,VIPLEVEL};
            Iterator<String> iterator2 = jsonObject2.keys();
            while (iterator2.hasNext()) {
                String key = iterator2.next();

                if (!Arrays.asList(roleArr).contains(key)) {
                    payParams.put(key, jsonObject2.get(key));
                }
            }

            payParams.setPayWay(type);
            payParams.setOrderId(orderId);
            payParams.setProductId(productId);
            payParams.setProductName(productName);
            payParams.setProductDesc(productDesc);
            payParams.setChannelProductId(channelProductId);
            payParams.setMoney(money);
            payParams.setCount(count);
            payParams.setCoinType(coinType);
            payParams.setVirtualCoinType(virtualCointype);
            payParams.setoExInfo(oExInfo);
            payParams.setShowCoin(showCoin);
            payParams.setGameExInfo(gameExInfo);

            payParams.getRoleParams().setPlatformServerId(platformServerId);
            payParams.getRoleParams().setServerId(serverId);
            payParams.getRoleParams().setServerName(serverName);
            payParams.getRoleParams().setRoleId(roleId);
            payParams.getRoleParams().setRoleName(roleName);
            payParams.getRoleParams().setRoleLevel(roleLevel);
            payParams.getRoleParams().setrExInfo(rExInfo);
            payParams.getRoleParams().setVipLevel(vipLevel);


        } catch (Exception e) {
            LogUtil.logDebug("解析支付参数错误");
        }

        return payParams;

    }


    private SubmitExtraDataParams doParse(SubmitExtraDataParams extraParams, int type, String data1) {
        try {
            JSONObject jsonObject = new JSONObject(data1);

            String serverId = "serverId is null";
            if (jsonObject.has(SERVERID)) {
                serverId = jsonObject.getString(SERVERID);
            }
            String serverName = "serverName is null";
            if (jsonObject.has(SERVERNAME)) {
                serverName = jsonObject.getString(SERVERNAME);
            }
            String roleId = "roleId is null";
            if (jsonObject.has(ROLEID)) {
                roleId = jsonObject.getString(ROLEID);
            }
            String roleName = "roleName is null";
            if (jsonObject.has(ROLENAME)) {
                roleName = jsonObject.getString(ROLENAME);
            }
            String roleLevel = "roleLevel is null";
            if (jsonObject.has(ROLELEVEL)) {
                roleLevel = jsonObject.getString(ROLELEVEL);
            }
            String rExInfo = "rExInfo is null";
            if (jsonObject.has(REXINFO)) {
                rExInfo = jsonObject.getString(REXINFO);
            }

            String exInfo = "exInfo is null";
            if (jsonObject.has(EX_INFO)) {
                exInfo = jsonObject.getString(EX_INFO);
            }


            extraParams.setCode(type);
            extraParams.getRoleParams().setrExInfo(rExInfo);
            extraParams.getRoleParams().setRoleId(roleId);
            extraParams.getRoleParams().setRoleLevel(roleLevel);
            extraParams.getRoleParams().setRoleName(roleName);
            extraParams.getRoleParams().setServerId(serverId);
            extraParams.getRoleParams().setServerName(serverName);
            extraParams.getRoleParams().setVipLevel(jsonObject.optInt(VIPLEVEL));
            extraParams.setExInfo(exInfo);

            String[] arr = {SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, REXINFO, EX_INFO, VIPLEVEL};
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!Arrays.asList(arr).contains(key)) {
                    extraParams.put(key, jsonObject.get(key));
                }
            }

        } catch (JSONException e) {
            LogUtil.logDebug("解析支付参数错误");
        }

        return extraParams;

    }

    private void logParams(SubmitExtraDataParams dataParams){

        LogUtil.logDebug("getServerId == " + dataParams.getRoleParams().getServerId() +
                "\ngetServerName == " + dataParams.getRoleParams().getServerName() +
                "\ngetRoleId == " + dataParams.getRoleParams().getRoleId() +
                "\ngetRoleName == " + dataParams.getRoleParams().getRoleName() +
                "\ngetRoleLevel == " + dataParams.getRoleParams().getRoleLevel() +
                "\ngetrExInfo == " + dataParams.getRoleParams().getrExInfo() +
                "\n");
    }

    private void logParams(PayParams payParams) {
        LogUtil.logDebug("getOrderId == " + payParams.getOrderId() +
                "\ngetProductId == " + payParams.getProductId() +
                "\ngetProductName == " + payParams.getProductName() +
                "\ngetMoney == " + payParams.getMoney() +
                "\ngetCount == " + payParams.getCount() +
                "\ngetCoinType == " + payParams.getCoinType() +
                "\ngetoExInfo == " + payParams.getoExInfo() +
                "\ngetServerId == " + payParams.getRoleParams().getServerId() +
                "\ngetServerName == " + payParams.getRoleParams().getServerName() +
                "\ngetRoleId == " + payParams.getRoleParams().getRoleId() +
                "\ngetRoleName == " + payParams.getRoleParams().getRoleName() +
                "\ngetRoleLevel == " + payParams.getRoleParams().getRoleLevel() +
                "\ngetrExInfo == " + payParams.getRoleParams().getrExInfo() +
                "\npayWay == " + payParams.getPayWay() +
                "\nvipLevel == " + payParams.getRoleParams().getVipLevel() +
                "\nvirtualCoinType == " + payParams.getVirtualCoinType());
    }
}
