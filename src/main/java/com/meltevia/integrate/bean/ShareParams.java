/*
 * Holds the channel code and bitmap of a share request; toString prints them as
 * "shareChannel:<n>;shareBitmap:<bitmap>", the bitmap by its own toString and as "null" when
 * unset.
 */
package com.meltevia.integrate.bean;

import android.graphics.Bitmap;

public class ShareParams {
	/**
	 * 分享渠道
	 */
	private int shareChannel;

	/**
	 * 分享的图片
	 */
	private Bitmap shareBitmap;

	public int getShareChannel() {
		return shareChannel;
	}

	public void setShareChannel(int shareChannel) {
		this.shareChannel = shareChannel;
	}

	public Bitmap getShareBitmap() {
		return shareBitmap;
	}

	public void setShareBitmap(Bitmap shareBitmap) {
		this.shareBitmap = shareBitmap;
	}

	public String toString() {
		StringBuffer shareparams = new StringBuffer();
		shareparams.append("shareChannel:" + shareChannel)
				.append(";shareBitmap:" + shareBitmap);
		return shareparams.toString();
	}
}
