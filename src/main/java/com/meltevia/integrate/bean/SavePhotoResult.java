/*
 * Pairs a saved photo's path with a success flag, and result stays false until setResult is
 * called.
 */
package com.meltevia.integrate.bean;

/**
 * 保存图片结果（Gson 序列化后发给 Unity）
 */
public class SavePhotoResult {
	private String photoPath;
	private boolean result;

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
