/*
 * Carries one notice's identifiers, titles, content, time strings and numeric attributes as plain
 * mutable fields. Instances compare by the order field alone, so sorting a list of them puts them
 * in ascending order.
 */
package com.renlara.netbeans;

import androidx.annotation.NonNull;

public class NoticeBean implements Comparable<NoticeBean>{
	/**
	 * Sort key read only by compareTo.
	 */
	private int order;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	private String noticeId;
	private String title;
	private String simpleTitle;
	private String content;
	private int packageId;
	private int type;
	/**
	 * Begin and end times are stored as raw strings; nothing here checks their format or that
	 * begin comes before end.
	 */
	private String beginTime;
	private String endTime;
	private int source;
	private int appId;
	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public String getTitle() {
		return title;
	}

	public String getSimpleTitle() {
		return simpleTitle;
	}

	public String getContent() {
		return content;
	}

	public int getPackageId() {
		return packageId;
	}

	public int getType() {
		return type;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getSource() {
		return source;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSimpleTitle(String simpleTitle) {
		this.simpleTitle = simpleTitle;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setSource(int source) {
		this.source = source;
	}

	@Override
	public int compareTo(@NonNull NoticeBean noticeBean) {
		// Negative when this order is smaller: 2 against 5 gives -3, so this notice sorts first.
		// Equal orders give 0, and no other field breaks the tie.
		return this.getOrder()-noticeBean.getOrder();
	}
}
