/*
 * Holds one face image URL for a praise request and prints it as "mainFaceUrl:<url>", or "null"
 * when unset.
 */
package com.meltevia.integrate.bean;

public class PraiseParams {

	private String mainFaceUrl;

	public String getMainFaceUrl() {
		return mainFaceUrl;
	}

	public void setMainFaceUrl(String mainFaceUrl) {
		this.mainFaceUrl = mainFaceUrl;
	}

	public String toString() {
		StringBuilder prasieParams = new StringBuilder();
		prasieParams.append("mainFaceUrl:").append(mainFaceUrl);
		return prasieParams.toString();
	}
}
