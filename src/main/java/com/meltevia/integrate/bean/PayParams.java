/*
 * Carries the parameters of a payment request: role data, order and product details, amounts and
 * payment options, plus an open map for keys with no dedicated field. Most String getters replace
 * null with a default, so callers can read them without null checks. toString dumps the fields and
 * then the extra map for logging.
 */
package com.meltevia.integrate.bean;

import java.util.HashMap;
import java.util.Map;

public class PayParams {

	private RoleParams roleParams;

	/**
	 * 游戏订单号
	 */
	private String orderId;
	/**
	 * Kept separate from orderId; neither is derived from the other, and this one is not part of
	 * toString.
	 */
	private String gameOrderId;

	/**
	 * 游戏商品id
	 */
	private String productId;

	/**
	 * 游戏商品名称
	 */
	private String productName;

	/**
	 * 游戏商品金额
	 */
	private String money;

	/**
	 * 购买数量
	 */
	private int count;

	/**
	 * 扩展字段
	 */
	private String oExInfo;

	private String coinType;
	private int showCoin;

	/**
	 * 游戏币的数量
	 */
	private int gameCoin;

	private String gameExInfo;

	private int payWay;

	/**
	 * 虚拟货币名称
	 */
	private String virtualCoinType;

	/**
	 * 渠道商定义的productId
	 */
	private String channelProductId;

	/**
	 * 商品类型
	 */
	private String channelProductType;

	/**
	 * 商品描述
	 */
	private String productDesc;

	/**
	 * Created lazily by the first put, so it stays null when no extra values were added; get and
	 * toMapString handle that null.
	 */
	private Map<String, Object> extraParamsMap;

	public RoleParams getRoleParams() {
		return roleParams;
	}

	public void setRoleParams(RoleParams roleParams) {
		this.roleParams = roleParams;
	}

	public String getVirtualCoinType() {
		// Null-to-empty getters like this one let callers concatenate or compare without a null
		// check; the stored field still holds null.
		return virtualCoinType == null ? "" : virtualCoinType;
	}

	public void setVirtualCoinType(String virtualCoinType) {
		this.virtualCoinType = virtualCoinType;
	}

	public int getPayWay() {
		return payWay;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	public String getOrderId() {
		return orderId == null ? "" : orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductId() {
		return productId == null ? "" : productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName == null ? "" : productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getMoney() {
		// Defaults to "0" rather than "" when unset, so a numeric parse of the result does not
		// fail on a missing amount.
		return money == null ? "0" : money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getoExInfo() {
		return oExInfo == null ? "" : oExInfo;
	}

	public void setoExInfo(String oExInfo) {
		this.oExInfo = oExInfo;
	}

	public int getShowCoin() {
		return showCoin;
	}

	public void setShowCoin(int showCoin) {
		this.showCoin = showCoin;
	}

	public String getGameExInfo() {
		// Unlike most String getters here, this one, getChannelProductType and getGameOrderId
		// return null when unset.
		return gameExInfo;
	}

	public void setGameExInfo(String gameExInfo) {
		this.gameExInfo = gameExInfo;
	}

	public String getCoinType() {
		return coinType == null ? "" : coinType;
	}

	public void setCoinType(String coinType) {
		this.coinType = coinType;
	}

	public String getChannelProductId() {
		return channelProductId == null ? "" : channelProductId;
	}

	public void setChannelProductId(String channelProductId) {
		this.channelProductId = channelProductId;
	}

	public String getChannelProductType() {
		return channelProductType;
	}

	public void setChannelProductType(String channelProductType) {
		this.channelProductType = channelProductType;
	}

	public String getProductDesc() {
		return productDesc == null ? "" : productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}
	
	public int getGameCoin() {
		return gameCoin;
	}

	public void setGameCoin(int gameCoin) {
		this.gameCoin = gameCoin;
	}

	public String toString() {
		// Prints each field as "name == value" on its own line, reading the raw fields so unset
		// ones appear as "null"; gameOrderId and gameCoin are not listed.
		return "orderId == " + orderId + "\n" + 
				"productId == " + productId + "\n" +
				"productName == " + productName + "\n" + 
				"money == " + money + "\n" +
				"count == " + count + "\n" + 
				"oExInfo == " + oExInfo + "\n" + 
				"coinType == " + coinType + "\n" + 
				"showCoin == " + showCoin + "\n" +
				"gameExInfo == " + gameExInfo + "\n" + 
				"payWay == " + payWay + "\n" + 
				"virtualCoinType == " + virtualCoinType + "\n" + 
				"channelProductId == " + channelProductId + "\n" + 
				"channelProductType == " + channelProductType + "\n" +
				"productDesc == " + productDesc + "\n" +
				"roleParams == " + roleParams + "\n" +
				toMapString();
	}

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public void put(String name, Object value) {
		if (extraParamsMap == null) {
			extraParamsMap = new HashMap<>();
		}
		// A repeated name replaces its earlier value.
		extraParamsMap.put(name, value);
	}

	public Object get(String name) {
		// Returns null both when the name is absent and when null was stored under it.
		return extraParamsMap == null ? null : extraParamsMap.get(name);
	}

	private String toMapString() {
		if (extraParamsMap == null) {
			return "";
		}

		StringBuilder b = new StringBuilder();
		// HashMap iteration order is unspecified, so the extra lines may appear in any order.
		for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			b.append(key).append("==").append(value).append("\n");
		}
		return b.toString();
	}
}
