/*
 * Assembles the data of a login result and serializes it to JSON. Both constructors read
 * packageId, channelName, channelId, appId and sdkVersion from the configuration held by the
 * SdkManager singleton, so that configuration must be loaded before any instance is built. The
 * caller then sets the user fields and calls toJsonString.
 */
package com.meltevia.integrate.bean;

import android.content.Context;

import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.helper.DeviceInfo;
import com.meltevia.integrate.util.JsonParamBuilder;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginResult {
	private String thirdAppId;
	private int appId;
	private String sdkVersion;
	private int packageId;
	private String channelName;
	private String channelId;
	/**
	 * userId, channelUserId, token and exInfo start as empty strings, so an unset value serializes
	 * as "" rather than null.
	 */
	private String userId = "";
	private String channelUserId = "";
	private String token = "";
	private String exInfo = "";
	private DeviceInfo deviceInfo;

	/**
	 * Set to -1 by both constructors and written to the JSON under the key "type".
	 */
	private int loginWay;
	/**
	 * Raw JSON array text; toJsonString parses it again on every call.
	 */
	private String bindAccArray;

	public LoginResult() {
		thirdAppId = "";
		loginWay = -1;
		bindAccArray = "";
		deviceInfo = new DeviceInfo();
		SDKConfigData data = SdkManager.getInstance().getSDKConfig(); // 获取渠道配置
		// getValue returns null for a missing key, and Integer.parseInt then throws
		// NumberFormatException, so packageId and appId must be present and numeric in the
		// configuration.
		packageId = Integer.parseInt(data.getValue("packageId")); // 包标识

		channelName = data.getValue("channelName"); // 渠道名称
		channelId = data.getValue("channelId"); // 渠道标识

		appId = Integer.parseInt(data.getValue("appId")); // 设置游戏标识appId
		sdkVersion = data.getValue("sdkVersion");
	}

	/**
	 * Same as the no-argument constructor, except that DeviceInfo is built from the given Context.
	 */
	public LoginResult(Context context) {
		thirdAppId = "";
		loginWay = -1;
		bindAccArray = "";
		deviceInfo = new DeviceInfo(context);
		SDKConfigData data = SdkManager.getInstance().getSDKConfig(); // 获取渠道配置
		packageId = Integer.parseInt(data.getValue("packageId")); // 包标识

		channelName = data.getValue("channelName"); // 渠道名称
		channelId = data.getValue("channelId"); // 渠道标识

		appId = Integer.parseInt(data.getValue("appId")); // 设置游戏标识appId
		sdkVersion = data.getValue("sdkVersion");
	}

	public String toJsonString() {
		JSONArray bindAcc = null;
		try {
			// An empty string gives an empty array, and text that fails to parse is also replaced
			// by an empty array instead of failing the call; the field must not be null here.
			if (!bindAccArray.equals("")) {
				bindAcc = new JSONArray(bindAccArray);
			} else {
				bindAcc = new JSONArray();
			}
		} catch (JSONException e) {
			bindAcc = new JSONArray();
		}

		// Device data comes from JsonParamBuilder.getDeviceJson(), not from the deviceInfo field,
		// and channelUserId is not written.
		return JsonParamBuilder.newLoginJson()
				.put("appId", Integer.valueOf(this.appId))
				.put("packageId", Integer.valueOf(this.packageId))
				.put("channelName", this.channelName)
				.put("channelId", this.channelId)
				.put("userId", this.userId)
				.put("token", this.token)
				.put("sdkVersion", this.sdkVersion)
				.put("exInfo", this.exInfo)
				.put("deviceInfo",
						JsonParamBuilder.getDeviceJson())
				.put("thirdAppId", this.thirdAppId)
				.put("type", Integer.valueOf(this.loginWay))
				.put("bindAccArray", bindAcc)
				.toString();
	}

	public String getChannelId() {
		return channelId;
	}

	public int getPackageId() {
		return packageId;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getAppId() {
		return appId;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getExInfo() {
		return exInfo;
	}

	public void setExInfo(String exInfo) {
		this.exInfo = exInfo;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getThirdAppId() {
		return thirdAppId;
	}

	public void setThirdAppId(String thirdAppId) {
		this.thirdAppId = thirdAppId;
	}

	public int getLoginWay() {
		return loginWay;
	}

	public void setLoginWay(int loginWay) {
		this.loginWay = loginWay;
	}

	public String getBindAccArray() {
		return bindAccArray;
	}

	public void setBindAccArray(String bindAccArray) {
		this.bindAccArray = bindAccArray;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}
}
