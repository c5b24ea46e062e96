/*
 * Holds the three values of an invite request, a channel code and two URLs, and renders them as
 * one log-style line.
 */
package com.meltevia.integrate.bean;

public class InviteParams {
	/**
	 * 邀请渠道
	 */
	private int inviteChannel;

	/**
	 * 邀请的链接
	 */
	private String inviteUrl;

	/**
	 * 邀请的链接图片
	 */
	private String inviteImageUrl;

	public int getInviteChannel() {
		return inviteChannel;
	}

	public void setInviteChannel(int inviteChannel) {
		this.inviteChannel = inviteChannel;
	}

	public String getInviteUrl() {
		return inviteUrl;
	}

	public void setInviteUrl(String inviteUrl) {
		this.inviteUrl = inviteUrl;
	}

	public String getInviteImageUrl() {
		return inviteImageUrl;
	}

	public void setInviteImageUrl(String inviteImageUrl) {
		this.inviteImageUrl = inviteImageUrl;
	}

	public String toString() {
		// Produces "inviteChannel:<n>;inviteUrl:<url>;inviteImageUrl:<url>"; unset URLs print as
		// "null" and the channel defaults to 0.
		StringBuilder params = new StringBuilder();
		params.append("inviteChannel:" + inviteChannel).
			append(";inviteUrl:" + inviteUrl).
			append(";inviteImageUrl:" + inviteImageUrl);
		return params.toString();
	}
	
}
