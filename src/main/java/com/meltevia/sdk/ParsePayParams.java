/*
 * Turns the order and role JSON strings a game passes in into PayParams or SubmitExtraDataParams
 * beans. Each public parse call makes a fresh parser, attaches an empty RoleParams so doParse can
 * fill it through getRoleParams, parses, and logs the result with the logParams overload that
 * matches the bean type. It then returns that same bean. Recognised keys go to typed setters, and
 * a missing key becomes placeholder text such as "orderId is null" or a numeric default. Every
 * other key is copied into the bean through put. Parse errors are only logged, and the bean is
 * returned as far as it was filled.
 */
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
    /**
     * These key names are read from the pay and role JSON, and the same names make up the
     * exclusion lists that keep recognised keys out of the extra-data copy.
     */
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
    public static SubmitExtraDataParams parse(int type, String roleJson) {

        // A new instance is made for each call, and the parser has no instance fields, so nothing
        // carries over between calls.
        ParsePayParams parser = new ParsePayParams();

        SubmitExtraDataParams extraParams = new SubmitExtraDataParams();
        // doParse fills role fields through getRoleParams(), so a RoleParams has to be attached
        // first.
        extraParams.setRoleParams(new RoleParams());

        // This returns extraParams itself, filled in place, even when parsing failed.
        SubmitExtraDataParams result = parser.doParse(extraParams, type, roleJson);
        parser.logParams(result);
        return result;
    }

    /**
     * 将游戏传入的订单 JSON 与角色 JSON 解析为 PayParams
     *
     * @return 返回PayParams 对象
     */
    public static PayParams parse(String payJson, String roleJson) {

        ParsePayParams parser = new ParsePayParams();

        PayParams payParams = new PayParams();
        // As in the role overload, the empty RoleParams is attached before doParse fills it in
        // place.
        payParams.setRoleParams(new RoleParams());

        PayParams result = parser.doParse(payParams, payJson, roleJson);
        parser.logParams(result);
        return result;
    }


    /**
     * Reads the pay JSON and then the role JSON into locals, collecting unrecognised keys as it
     * goes, and calls the setters only at the end. If either string fails to parse or a read
     * throws, the catch skips every setter. payParams then keeps only the extras put before the
     * failure, plus the empty RoleParams. For example, a valid payJson with a malformed roleJson
     * yields the pay extras, but orderId and the other typed fields are never set.
     */
    private PayParams doParse(PayParams payParams, String payJson, String roleJson) {

        try {
            JSONObject payObject = new JSONObject(payJson);
            // A missing key leaves placeholder text rather than null, so a missing orderId reaches
            // the bean and the log as "orderId is null".
            String orderId = "orderId is null";
            if (payObject.has(ORDERID)) {
                orderId = payObject.getString(ORDERID);
            }
            String productId = "productId is null";
            if (payObject.has(PRODUCTID)) {
                productId = payObject.getString(PRODUCTID);
            }
            String productName = "productName is null";
            if (payObject.has(PRODUCTNAME)) {
                productName = payObject.getString(PRODUCTNAME);
            }
            String money = "money is null";
            if (payObject.has(MONEY)) {
                money = payObject.getString(MONEY);
            }


            // -1 marks a missing count, while showCoin below defaults to 0 instead.
            int count = -1;
            if (payObject.has(COUNT)) {
                count = payObject.getInt(COUNT);
            }

            String coinType = "coinType is null";
            if (payObject.has(COINTYPE)) {
                coinType = payObject.getString(COINTYPE);
            }
            String oExInfo = "oExInfo is null";
            if (payObject.has(OEXINFO)) {
                oExInfo = payObject.getString(OEXINFO);
            }
            int showCoin = 0;
            if (payObject.has(SHOW_COIN)) {
                showCoin = payObject.getInt(SHOW_COIN);
            }
            String gameExInfo = "gameExInfo is null " ;
            if (payObject.has(GAME_EX_INFO)) {
                gameExInfo = payObject.getString(GAME_EX_INFO);
            }
            String productDesc = "productDesc is null";
            if (payObject.has(PRODUCTDES)) {
                productDesc = payObject.getString(PRODUCTDES);
            }
            String channelProductId = "channelProductId is null";
            if (payObject.has(CHANNELPRODUCTID)) {
                channelProductId = payObject.getString(CHANNELPRODUCTID);
            }
            // payway defaults to 0 and type defaults to payway, so type wins when both are
            // present. For example, {"payway":2} gives pay way 2, {"payway":2,"type":5} gives 5,
            // and neither key gives 0. optInt also yields 0 for a value it cannot convert to an
            // int.
            int payway = 0;
            if (payObject.has(PAYWAY)) {
                payway = payObject.optInt(PAYWAY);
            }
            int type = payway;
            if (payObject.has(TYPE)) {
                type = payObject.optInt(TYPE);
            }
            // This is read with optString, so unlike the fields above it gets no placeholder text
            // when the key is missing.
            String virtualCointype = payObject.optString(VIRTUALCOINTYPE);

            // These keys are used for typed fields. Any other key in payJson is copied through
            // payParams.put with the value org.json returns for it, so extra order fields reach
            // the bean without new parsing code.
            String[] payKeys = {ORDERID, PRODUCTID, PRODUCTNAME, MONEY, COUNT, COINTYPE, OEXINFO, SHOW_COIN, GAME_EX_INFO, PRODUCTDES, CHANNELPRODUCTID,PAYWAY,TYPE,VIRTUALCOINTYPE};

            Iterator<String> payKeyIterator = payObject.keys();
            while (payKeyIterator.hasNext()) {
                String key = payKeyIterator.next();
                if (!Arrays.asList(payKeys).contains(key)) {
                    payParams.put(key, payObject.get(key));
                }
            }

            JSONObject roleObject = new JSONObject(roleJson);
            String platformServerId = "platformServerId is null";
            if (roleObject.has(PLATFORMSERVERID)) {
                platformServerId = roleObject.getString(PLATFORMSERVERID);
            }

            String serverId = "serverId is null";
            if (roleObject.has(SERVERID)) {
                serverId = roleObject.getString(SERVERID);
            }
            String serverName = "serverName is null";
            if (roleObject.has(SERVERNAME)) {
                serverName = roleObject.getString(SERVERNAME);
            }
            String roleId = "roleId is null";
            if (roleObject.has(ROLEID)) {
                roleId = roleObject.getString(ROLEID);
            }
            String roleName = "roleName is null";
            if (roleObject.has(ROLENAME)) {
                roleName = roleObject.getString(ROLENAME);
            }
            String roleLevel = "roleLevel is null";
            if (roleObject.has(ROLELEVEL)) {
                roleLevel = roleObject.getString(ROLELEVEL);
            }
            String rExInfo = "rExInfo is null";
            if (roleObject.has(REXINFO)) {
                rExInfo = roleObject.getString(REXINFO);
            }
            // vipLevel is read with optInt, so a missing or non-numeric value gives 0 rather than
            // placeholder text.
            int vipLevel=roleObject.optInt(VIPLEVEL);

            // createTime is in this list, so it is kept out of the extras, and no setter receives
            // it either.
            String[] roleKeys = {PLATFORMSERVERID, SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, CREATETIME, REXINFO,VIPLEVEL};
            Iterator<String> roleKeyIterator = roleObject.keys();
            while (roleKeyIterator.hasNext()) {
                String key = roleKeyIterator.next();

                // Role extras go through the same payParams.put as the pay extras and are put
                // after them, so a key found in both strings is put last with its roleJson value.
                if (!Arrays.asList(roleKeys).contains(key)) {
                    payParams.put(key, roleObject.get(key));
                }
            }

            // The pay way takes the resolved type value, not payway directly.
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


    /**
     * Unlike the pay overload, this one sets the typed fields before copying extras and catches
     * only JSONException. A failure inside the extras loop therefore leaves every typed field set,
     * while a failure while reading the fields leaves none set. Exceptions of other types
     * propagate out of parse to its caller.
     */
    private SubmitExtraDataParams doParse(SubmitExtraDataParams extraParams, int type, String roleJson) {
        try {
            JSONObject jsonObject = new JSONObject(roleJson);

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

            // exInfo is stored on the bean itself, not on its RoleParams.
            String exInfo = "exInfo is null";
            if (jsonObject.has(EX_INFO)) {
                exInfo = jsonObject.getString(EX_INFO);
            }


            // The type argument given to parse is stored as the bean's code.
            extraParams.setCode(type);
            extraParams.getRoleParams().setrExInfo(rExInfo);
            extraParams.getRoleParams().setRoleId(roleId);
            extraParams.getRoleParams().setRoleLevel(roleLevel);
            extraParams.getRoleParams().setRoleName(roleName);
            extraParams.getRoleParams().setServerId(serverId);
            extraParams.getRoleParams().setServerName(serverName);
            // optInt gives 0 when vipLevel is missing.
            extraParams.getRoleParams().setVipLevel(jsonObject.optInt(VIPLEVEL));
            extraParams.setExInfo(exInfo);

            // platformServerId and createTime are not in this list, so here they are copied as
            // extras through put.
            String[] roleKeys = {SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, REXINFO, EX_INFO, VIPLEVEL};
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!Arrays.asList(roleKeys).contains(key)) {
                    extraParams.put(key, jsonObject.get(key));
                }
            }

        } catch (JSONException e) {
            LogUtil.logDebug("解析支付参数错误");
        }

        return extraParams;

    }

    /**
     * Logs only the six role fields; vipLevel and exInfo are set but not printed.
     */
    private void logParams(SubmitExtraDataParams dataParams){

        LogUtil.logDebug("getServerId == " + dataParams.getRoleParams().getServerId() +
                "\ngetServerName == " + dataParams.getRoleParams().getServerName() +
                "\ngetRoleId == " + dataParams.getRoleParams().getRoleId() +
                "\ngetRoleName == " + dataParams.getRoleParams().getRoleName() +
                "\ngetRoleLevel == " + dataParams.getRoleParams().getRoleLevel() +
                "\ngetrExInfo == " + dataParams.getRoleParams().getrExInfo() +
                "\n");
    }

    /**
     * Overload resolution picks this for the PayParams result. It prints most order and role
     * fields plus the pay way, so placeholder text in the log shows which keys were missing.
     */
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
