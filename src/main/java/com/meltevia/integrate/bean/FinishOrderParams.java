/*
 * Carries the fields of a finished purchase order as plain properties set one by one, and builds
 * from them a single string through makeSign. Only makeSign reads the fields together; the other
 * methods are independent getters and setters with no checks, so null or empty values pass through
 * unchanged.
 */
package com.meltevia.integrate.bean;

public class FinishOrderParams {

	private String purchaseToken;
	/**
	 * Kept on the object but not part of the string that makeSign builds.
	 */
	private String transactionID;
	private int appId;
	private String gameUserId;
	private String roleId;
	private String gameOrderId;
	private String gameZoneId;
	private String productName;
	private String productId;
	private int productNum;
	private String amount;
	private int gameCoin;
	private String gameExInfo;
	private String ext;
	/**
	 * Also left out of makeSign, so a value stored here never changes the string it returns.
	 */
	private String sign;

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getGameUserId() {
		return gameUserId;
	}

	public void setGameUserId(String gameUserId) {
		this.gameUserId = gameUserId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public String getGameZoneId() {
		return gameZoneId;
	}

	public void setGameZoneId(String gameZoneId) {
		this.gameZoneId = gameZoneId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getGameCoin() {
		return gameCoin;
	}

	public void setGameCoin(int gameCoin) {
		this.gameCoin = gameCoin;
	}

	public String getGameExInfo() {
		return gameExInfo;
	}

	public void setGameExInfo(String gameExInfo) {
		this.gameExInfo = gameExInfo;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	// 拼接所有字段，作为签名原文
	public String makeSign() {
		// Joins thirteen fields with no separators in this fixed order: appId, gameUserId, roleId,
		// gameOrderId, gameZoneId, productId, productName, productNum, amount, gameCoin,
		// gameExInfo, ext, purchaseToken. Null strings become the text "null". For example, appId
		// 7, gameUserId "u", every other string "a" and both numbers 1 give "7uaaaaa1a1aaa".
		// productId comes before productName here, unlike their declaration order, so keep this
		// order when editing.
		return this.appId + this.gameUserId + this.roleId + this.gameOrderId
				+ this.gameZoneId + this.productId + this.productName
				+ this.productNum + this.amount + this.gameCoin + this.gameExInfo + this.ext
				+ this.purchaseToken;
	}
}
