/*
 * Unchecked SDK error that carries a numeric code beside the message; toString shows only the
 * message.
 */
package com.renlara.achievement.exception;

public class ISDKException extends RuntimeException {
	private int errCode;

	public int getErrCode() {
		return errCode;
	}

	/**
	 * Leaves errCode at 0 and the message null.
	 */
	public ISDKException(){}

	@Override
	public String toString(){
		return getMessage();
	}

	public ISDKException(int errCode,String message) {
		super(message);
		this.errCode = errCode;
	}
	/**
	 * Builds the message with String.format, so "code %d" with 7 gives "code 7".
	 */
	public ISDKException(int errCode, String message,Object... args) {
		this(errCode, String.format(message, args));
	}

	public ISDKException(int errCode, String message, Throwable throwable) {
		super(message, throwable);
		this.errCode = errCode;
	}

	public ISDKException(int errCode, Throwable throwable) {
		super(throwable);
		this.errCode = errCode;
	}
}
