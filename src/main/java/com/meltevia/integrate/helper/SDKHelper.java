/*
 * Static dispatch point that turns SDK events (init, login, pay, data submission, exit, account
 * binding, social, video ads, permissions and other UI results) into calls on the callbacks held
 * by SdkManager's callback holder. Most methods fetch the holder from the singleton on each call,
 * check both the holder and the specific callback for null, log and skip delivery when either is
 * missing, and otherwise forward their arguments unchanged. Some events add side work: payment
 * results go to AnalyticsReporter, a successful init enables SwitchHolder and opens
 * SplashActivity, and a successful data submission sends a log broadcast. Those steps use the
 * activity stored in SdkManager, so it must be set before they run.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.meltevia.integrate.SplashActivity;
import com.meltevia.integrate.SwitchHolder;
import com.meltevia.integrate.bean.BindAccResult;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.util.LogUtil;

import org.json.JSONObject;

/**
 * SDK helper.
 */
public class SDKHelper {

	/**
	 * Unlike the other dispatchers, a missing holder or switch callback is skipped without any log
	 * line.
	 */
	public static void doSwitch(boolean isEnabled) {
		if (SdkManager.getInstance().getCallbackHolder() != null && SdkManager.getInstance().getCallbackHolder().getSwitchCallBack() != null) {
			SdkManager.getInstance().getCallbackHolder().getSwitchCallBack().doSwitch(isEnabled);
		}
	}

	/**
	 * Success is not delivered to the login callback here; the result goes to
	 * SdkRequestHelper.submitUserLogin together with the activity stored in SdkManager.
	 */
	public static void loginSuccess(LoginResult params) {
		SdkRequestHelper.submitUserLogin(SdkManager.getInstance().getActivity(), params);
	}

	/**
	 * finished with error code
	 */
	public static void loginFail(int paramChannelCode, int paramErrorCode, String paramErrorMsg) {
		// The early return also skips the analytics report below, so a login failure is only
		// reported when a login callback is registered.
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getLoginCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginFail(paramChannelCode, paramErrorCode, paramErrorMsg);
		// Only the channel code is reported; the error code and message reach only the game's
		// callback.
		AnalyticsReporter.reportChannelLoginFailure(paramChannelCode);
	}

	public static void loginCancel() {

	}

	/**
	 * The payParams argument is used only for the analytics report, while the JSON handed to the
	 * game is built from the pay params and order ID stored in SdkManager, so both should describe
	 * the same order.
	 */
	public static void paySuccess(PayParams payParams) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getPayCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getPayCallBack() == null");
		} else {
			SdkManager.getInstance().getCallbackHolder().getPayCallBack().paySuccess(orderIdJsonString());
		}
		// Runs whether or not a pay callback exists, with 1 marking success where payFail passes
		// 0.
		AnalyticsReporter.reportPayResult(payParams, 1);
	}

	public static void payFail(int code, int errCode, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getPayCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getPayCallBack() == null");
		} else {
			// The order ID is read from SdkManager at call time and passed after the three failure
			// values.
			SdkManager.getInstance().getCallbackHolder().getPayCallBack().payFail(code, errCode, extra,SdkManager.getInstance().getOrderId());
		}
		// This method receives no pay params, so the report uses the ones stored in SdkManager.
		AnalyticsReporter.reportPayResult(SdkManager.getInstance().getPayParams(), 0);
	}

	/**
	 * Cancellation sends no analytics report, unlike success and failure.
	 */
	public static void payCancel() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getPayCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getPayCallBack() == null");
		} else {
			// Both overloads are invoked in this order, the no-argument one first and then the one
			// taking the order JSON, so a callback implementing both hears the cancel twice.
			SdkManager.getInstance().getCallbackHolder().getPayCallBack().payCancel();
			SdkManager.getInstance().getCallbackHolder().getPayCallBack().payCancel(orderIdJsonString());

		}
	}

	/**
	 * Builds a JSON object string with the keys "payWay" and "orderId" from the values stored in
	 * SdkManager; an order ID "42" becomes the value of "orderId". Any exception is caught,
	 * including a NullPointerException when no pay params are stored, and null is returned
	 * instead, so the pay callback can receive null.
	 */
	private static String orderIdJsonString() {
		JSONObject json = new JSONObject();
		try {
			json.put("payWay", SdkManager.getInstance().getPayParams().getPayWay());
			json.put("orderId", SdkManager.getInstance().getOrderId());
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Needs an activity already stored in SdkManager, which both builds the Intent for
	 * SplashActivity and starts it; the switch is enabled first and the log broadcast is sent
	 * last.
	 */
	public static void initSuccess() {
		SwitchHolder.getInstance().enable();
		Intent intent = new Intent(SdkManager.getInstance().getActivity(), SplashActivity.class);
		SdkManager.getInstance().getActivity().startActivity(intent);
		Log.e("SDKHelper", "初始化====");
		AnalyticsReporter.sendLogBroadcast();
	}
	
	/**
	 * SwitchHolder is enabled before the null check, so a null activity still enables the switch
	 * but returns before the splash screen and the log broadcast. A non-null activity replaces the
	 * one stored in SdkManager, and the startActivity call below then goes through that stored
	 * activity.
	 */
	public static void initSuccess(Activity oActivity) {
		SwitchHolder.getInstance().enable();
		if (oActivity != null) {
			SdkManager.getInstance().setActivity(oActivity);
		}else{
			LogUtil.logDebug("context is null ");
			return;
		}
		Intent intent = new Intent(oActivity, SplashActivity.class);
		SdkManager.getInstance().getActivity().startActivity(intent);
		Log.e("SDKHelper", "初始化====");
		AnalyticsReporter.sendLogBroadcast();
	}

	/**
	 * Only failure reaches the init callback from this class; the initSuccess methods do not call
	 * it.
	 */
	public static void initFail(int code, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getInitCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getInitCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getInitCallBack().initFail(code, extra);
	}

	public static void initCancel() {

	}

	public static void registerPushFail(int code, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getRegisterPushCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getRegisterPushCallBack == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getRegisterPushCallBack().onFail(code, extra);
	}

	/**
	 * The path is forwarded as given, with no check on its value.
	 */
	public static void getScreenShotPath(String path) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getScreenShotCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getScreenShotCallBack == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getScreenShotCallBack().getScreenShotPath(path);
	}

	/**
	 * callback of saving a photo
	 * 
	 * @param result of saving
	 * @param path of the photo
	 */
	public static void savePhotoResult(boolean result, String path) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSavePhotoCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSavePhotoCallBack == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getSavePhotoCallBack().savePhotoResult(result, path);
	}

	/**
	 * The broadcast with action "com.meltevia.log.logbroad" and extra "type" 4 is sent even when
	 * no submit callback exists, using the stored activity as the sending context; submitDataFail
	 * and submitDataCancel send none.
	 */
	public static void submitDataSuccess(SubmitExtraDataParams submitExtraDataParams) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSubmitDataCallBack() == null");
		} else {
			SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack().submitDataSuccess();
		}
		Intent intent = new Intent("com.meltevia.log.logbroad");
		intent.putExtra("type", 4);
		SdkManager.getInstance().getActivity().sendBroadcast(intent);
	}

	public static void submitDataFail() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSubmitDataCallBack() == null");
		} else {
			SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack().submitDataFail();
		}
	}

	public static void submitDataCancel() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSubmitDataCallBack() == null");
		} else {
			SdkManager.getInstance().getCallbackHolder().getSubmitDataCallBack().submitDataCancel();
		}
	}

	/**
	 * exitSuccess maps to didExit and exitFail maps to cancelExit, so a failed exit reaches the
	 * game as a cancelled one.
	 */
	public static void exitSuccess() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getExitCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getExitCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getExitCallBack().didExit();
	}

	public static void exitFail() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getExitCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getExitCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getExitCallBack().cancelExit();
	}

	/**
	 * Binding and unbinding use two separate callbacks in the holder; their fail variants pass
	 * code, channel code and extra in that same order.
	 */
	public static void bindAccSuccess(BindAccResult bindAccResult) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getBindAccCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getBindAccCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getBindAccCallBack().bindSuccess(bindAccResult);
	}

	public static void bindAccFail(int code, int channelCode, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getBindAccCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getBindAccCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getBindAccCallBack().bindFail(code, channelCode, extra);
	}

	public static void unBindAccSuccess(BindAccResult unBindAccResult) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getUnBindAccCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getUnBindAccCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getUnBindAccCallBack().unBindSuccess(unBindAccResult);
	}

	public static void unBindAccFail(int code, int channelCode, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getUnBindAccCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getUnBindAccCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getUnBindAccCallBack().unBindFail(code, channelCode, extra);
	}

	public static void socialSuccess(int code) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSocialCallBack()== null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSocialCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getSocialCallBack().socialSuccess(code);
	}

	public static void socialFail(int code, String extra) {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getSocialCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getSocialCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getSocialCallBack().socialFail(code, extra);
	}

	/**
	 * Reports a game exit through the back-press callback with the fixed value 1 rather than
	 * through the exit callback.
	 */
	public static void gameExit() {
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getBackPressedCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getBackPressedCallBack() == null");
			return;
		}
		SdkManager.getInstance().getCallbackHolder().getBackPressedCallBack().backPressedCallback(1);
	}

	// 调用exInfo之后返回
	public static void exInfoBack(String info) {

		Log.e("PocketSDK", "exInfoBack");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getInitCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getInitCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getInitCallBack().exInfoBack(info);

	}

	// localGoodsCallBack
	public static void localGoodsCallback(String backInfo) {
		Log.e("PocketSDK", "localGoodsCallBack");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getInitCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getInitCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getInitCallBack().localGoodsCallback(backInfo);

	}

	// openPersonalCenterCallback
	public static void openPersonalCenterCallback(int code, String backInfo) {
		// This and the following UI result dispatchers write their "PocketSDK" log line before the
		// null checks, so the line appears even when nothing is delivered.
		Log.e("PocketSDK", "openPersonalCenterCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getOpenPersonalCenterCallback() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getOpenPersonalCenterCallback() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getOpenPersonalCenterCallback().openPersonalCenterBack(code, backInfo);

	}

	// openAchievementSystemCallback
	public static void openAchievementSystemCallback(int type,int errorCode, String backInfo) {
		Log.e("PocketSDK", "openAchievementSystemCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getOpenAchievementSystemCallback() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getOpenAchievementSystemCallback() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getOpenAchievementSystemCallback().openAchievementSystemBack(type,errorCode, backInfo);

	}

	// openCustomerServiceCallback
	public static void openCustomerServiceCallback(int type,int errorCode, String backInfo) {
		Log.e("PocketSDK", "openCustomerServiceCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getOpenCustomerServiceCallback() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getOpenCustomerServiceCallback() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getOpenCustomerServiceCallback().openCustomerServiceBack(type,errorCode, backInfo);

	}

	// openVerifyCallback
	public static void openVerifyCallback(int code, String result) {
		Log.e("PocketSDK", "openVerifyCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVerifyCallback() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVerifyCallback() == null");
			return;
		}

		// The verify result is handed over through the callback's finish method with the code and
		// result unchanged.
		SdkManager.getInstance().getCallbackHolder().getVerifyCallback().finish(code,result);

	}

	// openEvaluationSystemCallback
	public static void openEvaluationSystemCallback(int code, String backInfo) {
		Log.e("PocketSDK", "openEvaluationSystemCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getOpenEvaluationSystemCallback() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getOpenEvaluationSystemCallback() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getOpenEvaluationSystemCallback().openEvaluationSystemBack(code, backInfo);

	}

	// VideoAdClickedCallback
	public static void VideoAdClicked() {
		// All five video ad events share the single VideoAdsCallBack, and only the no-reward event
		// carries data.
		Log.e("PocketSDK", "VideoAdClickedCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVideoAdsCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack().VideoAdClicked();

	}

	// onVideoAdClosedCallback
	public static void onVideoAdClosed() {
		Log.e("PocketSDK", "onVideoAdClosedCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVideoAdsCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack().onVideoAdClosed();

	}

	// onVideoAdDisplayedCallback
	public static void onVideoAdDisplayed() {
		Log.e("PocketSDK", "onVideoAdDisplayedCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVideoAdsCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack().onVideoAdDisplayed();

	}

	// onVideoAdRewardCallback
	public static void onVideoAdReward() {
		Log.e("PocketSDK", "onVideoAdRewardCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVideoAdsCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack().onVideoAdReward();

	}

	// onVideoAdDontReward
	public static void onVideoAdDontReward(String info) {
		Log.e("PocketSDK", "onVideoAdDontReward");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getVideoAdsCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getVideoAdsCallBack().onVideoAdDontReward(info);

	}

	// askPermissionCallback
	public static void askPermissionCallback(String info) {
		// Permission request results and permission check results go to two distinct callbacks,
		// each receiving the info string through its result method.
		Log.e("PocketSDK", "askPermissionCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getAskPermissionCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getListenerManager().getAskPermissionCallBack() == null");
			return;
		}

		SdkManager.getInstance().getCallbackHolder().getAskPermissionCallBack().result(info);

	}
	
	// checkPermissionCallback
		public static void checkPermissionCallback(String info) {
			Log.e("PocketSDK", "checkPermissionCallback");
			if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getCheckPermissionCallBack() == null) {
				LogUtil.logDebug("SDKMeltevia.getInstance().getListenerManager().checkPermissionCallback() == null");
				return;
			}

			SdkManager.getInstance().getCallbackHolder().getCheckPermissionCallBack().result(info);

		}
	

	// 注销账号成功
	public static void logoutSuccessCallback() {

		Log.e("PocketSDK", "checkPermissionCallback");
		if (SdkManager.getInstance().getCallbackHolder() == null || SdkManager.getInstance().getCallbackHolder().getLogoutCallBack() == null) {
			LogUtil.logDebug("SDKMeltevia.getInstance().getListenerManager().checkPermissionCallback() == null");
			return;
		}

		// Logout success is delivered without any arguments.
		SdkManager.getInstance().getCallbackHolder().getLogoutCallBack().logoutSuccessCallback();

	}

}
