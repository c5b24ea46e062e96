/*
 * Captures a one-time snapshot of device identity: the phone model, an "android"-prefixed OS
 * release string, and a device ID, MAC address and serial number obtained through DeviceInfoUtil
 * from a Context. All values are read in a constructor and only returned afterwards by the
 * getters, so a new instance is needed to see changed values.
 */
package com.meltevia.integrate.helper;

import android.content.Context;
import android.os.Build;

import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.DeviceInfoUtil;
import com.meltevia.integrate.util.LogUtil;

/**
 * Device info
 */
public final class DeviceInfo {

	private String model;
	private String systemVersion;
	private String deviceId;
	private String macAddress;
	private String serialNumber;
	private Context context;

	/**
	 * Uses the activity held by the SdkManager singleton as the Context, so one must already be
	 * stored there; only this constructor logs the three identifiers.
	 */
	public DeviceInfo() {
		this.context = SdkManager.getInstance().getActivity();
		this.model = Build.MODEL;
		// No separator is added, so a release of "9" gives "android9".
		this.systemVersion = "android" + Build.VERSION.RELEASE;
		this.deviceId = DeviceInfoUtil.getDeviceId(context);
		this.macAddress = DeviceInfoUtil.getMacAddress(context);
		this.serialNumber = DeviceInfoUtil.getSerialNumber(context);
		LogUtil.logDebug(this.deviceId + " ===== " + this.macAddress + " ==== " + this.serialNumber);

	}

	public DeviceInfo(Context oContext) {
		this.context = oContext;
		this.model = Build.MODEL;
		this.systemVersion = "android" + Build.VERSION.RELEASE;
		this.deviceId = DeviceInfoUtil.getDeviceId(context);
		this.macAddress = DeviceInfoUtil.getMacAddress(context);
		this.serialNumber = DeviceInfoUtil.getSerialNumber(context);
	}

	/***
	 * @return phone model
	 */
	final public String getModel() {
		return model;
	}

	/**
	 * @return system version
	 */
	final public String getSystemVersion() {
		return systemVersion;
	}

	/**
	 * @return deviceId
	 */
	final public String getDeviceId() {
		return deviceId;
	}

	/**
	 * @return macAddress
	 */
	final public String getMacAddress() {
		return macAddress;
	}

	/**
	 * @return serialNumber
	 */
	final public String getSerialNumber() {
		return serialNumber;
	}
}
