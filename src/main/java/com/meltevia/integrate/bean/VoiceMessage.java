/*
 * Carries a single field, the path where a voice message was saved.
 */
package com.meltevia.integrate.bean;

/**
 * 语音消息（Gson 序列化后发给 Unity）
 */
public class VoiceMessage {
	private String savePath;

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
}
