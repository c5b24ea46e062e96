/*
 * Holds an audio message body as a Plugin: an extra text, a parameter string and an audio time,
 * which stay null, null and 0 until set.
 */
package com.meltevia.integrate.bean;

import com.meltevia.integrate.core.Plugin;

public class MessageBodyAudio implements Plugin {
	private String mExtraText = null;
	private String mParam = null;
	private int mAudioTime = 0;

	public MessageBodyAudio() {
	}

	public String getText() {
		return mExtraText;
	}

	public String getParam() {
		return mParam;
	}

	public int getAudioTime() {
		return mAudioTime;
	}
	
	public void setText(String extraText) {
		mExtraText = extraText;
	}

	public void setParam(String param) {
		mParam = param;
	}

	public void setAudioTime(int audioTime) {
		mAudioTime = audioTime;
	}
}
