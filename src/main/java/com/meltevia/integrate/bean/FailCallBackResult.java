/*
 * Carries a failure's type, error code, message and order id; with setters only, its private
 * fields reach the output through Gson's field reflection.
 */
package com.meltevia.integrate.bean;

/**
 * 失败回调结果（Gson 序列化后发给 Unity）
 */
public class FailCallBackResult {
	private int type;
	private int errorCode;
	private String errorMsg;
	private String orderId;

	public void setType(int type) {
		this.type = type;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
