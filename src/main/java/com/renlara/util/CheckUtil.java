/*
 * Rebuilds the current user from the locally stored last login and starts background data uploads.
 * getUserInfo reads the last login for the configured app id, loads that user's row, and sets a
 * found user on the SDK response. The check methods fall back to it when a given UserInfo is
 * missing or incomplete. One shared instance keeps the Context from its first creation.
 */
package com.renlara.util;

import android.content.Context;
import android.os.Looper;

import com.renlara.SDKFunctionHelper;
import com.renlara.localbeans.CheckLoginInfo;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.CheckDBManager;
import com.renlara.network.UploadDataHelper;
import com.renlara.sdk.utils.LogUtils;

/**
 * 可以获取到userInfo
 */

public class CheckUtil {

	private Context context;
	private static CheckUtil instance;

	private CheckUtil(Context context) {
		this.context = context;
	}

	/**
	 * Once created, later calls return the same instance and ignore their context argument.
	 */
	public static CheckUtil getInstance(Context context) {

		if (instance == null) {
			synchronized (CheckUtil.class) {
				if (instance == null) instance = new CheckUtil(context);
			}
		}
		return instance;
	}

	/**
	 * Returns null when there is no last login or no matching user row; only a non-null user is
	 * set on the response.
	 */
	private UserInfo getUserInfo() {
		CheckLoginInfo loginInfo = CheckDBManager.getInstance(context)
				.queryLastLogin(SDKFunctionHelper.getInstance()
						.getConfigBean().getAppId());
		if (loginInfo != null) {
			LogUtils.e("CheckUtil loginInfo userId = " + loginInfo.getUserId());
		}

		UserInfo userInfo = null;

		if (loginInfo != null) {
			LogUtils.e("loginfo != null");

			userInfo = CheckDBManager.getInstance(context).queryUser(
					loginInfo.getUserId());
		}

		if(userInfo!=null){
			LogUtils.e("CheckUtil userInfo gameUserId = "+userInfo.getGameUserId());
			SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
		}
		return userInfo;
	}

	/**
	 * Returns null when there is no stored last login or no matching user row.
	 */
	public String checkGameUserId() {
		UserInfo userInfo = getUserInfo();
		return userInfo == null ? null : userInfo.getGameUserId();
	}

	/**
	 * userInfo为空时从最近一次登录记录中获取
	 */
	public UserInfo checkUserInfo(UserInfo userInfo) {
		if (null == userInfo) {
			userInfo = getUserInfo();
		}
		return userInfo;
	}

	/**
	 * userInfo为空、没有userId或没有gameUserId时重新获取
	 */
	public UserInfo checkUserInfoId(UserInfo userInfo) {

		if (null == userInfo) {
			userInfo = checkUserInfo(userInfo);
		}

		// A userId of 0 counts as missing; each reload may still return an incomplete or null
		// user.
		if (userInfo != null && userInfo.getUserId() == 0) {
			userInfo = getUserInfo();
		}

		if (userInfo != null && userInfo.getGameUserId()==null) {
			userInfo = getUserInfo();

		}

		return userInfo;
	}

	public void uploadData(final UserInfo userInfo, final int uploadType) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Gives the worker thread its own message queue; loop() runs what is queued by
					// then and returns, so the thread ends after the upload call.
					Looper.prepare();
					new UploadDataHelper(userInfo, uploadType).uploadData();
					Looper.myLooper().quitSafely();
					Looper.loop(); //消息循环   

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
