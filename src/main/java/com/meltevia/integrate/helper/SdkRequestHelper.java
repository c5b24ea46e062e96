/*
 * Sends three signed POST requests to the SDK server: registering a channel login, creating an
 * order, and notifying that an order is finished. Each method reads keys from SdkManager's
 * SDKConfigData, fills a parameter map, adds an MD5 signature over a fixed sequence of values plus
 * appKey, and hands the map to HttpClient. Replies are moved to the UI thread with runOnUiThread
 * and parsed as JSON, where a "code" of 200 means success. They are then routed to callbacks,
 * UserManager and AnalyticsReporter. A login reply rewrites the shared LoginResult, and order
 * creation stores PayParams and the order id on SdkManager.
 */
package com.meltevia.integrate.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meltevia.achive.MSGHandle;
import com.meltevia.integrate.bean.FinishOrderParams;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SDKConfigData;
import com.meltevia.integrate.callback.FinishOrderCallback;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.integrate.core.SdkManager;
import com.meltevia.integrate.download.HttpClient;
import com.meltevia.integrate.download.HttpClient.HttpCallback;
import com.meltevia.integrate.download.HttpClient.HttpMethod;
import com.meltevia.integrate.facade.UserManager;
import com.meltevia.integrate.util.DateTimeUtil;
import com.meltevia.integrate.util.DeviceInfoUtil;
import com.meltevia.integrate.util.LogUtil;
import com.meltevia.integrate.util.Md5Util;
import com.meltevia.integrate.util.NetworkUtil;
import com.meltevia.integrate.util.TypeCodeUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SdkRequestHelper {
	
	// chooses the request path by the first digit of the abstract version
	private static void appendPathByVersion(String abstractVersion, StringBuilder builder, String oldPath, String newPath) {
		// Only a leading digit above 1 selects newPath, and null, empty or a non-numeric first
		// character falls back to oldPath. For example "2.3" gives newPath and "1.9" gives
		// oldPath, while "v2" makes parseInt throw and also gives oldPath. The path is appended
		// directly to what the builder holds, so the base URL must already end where the path
		// begins.
		LogUtil.logDebug(abstractVersion);
		if (abstractVersion == null) {
			builder.append(oldPath);
			return;
		}
		if (abstractVersion.length() <= 0) {
			builder.append(oldPath);
			return;
		}
			try {
				if (Integer.parseInt(abstractVersion.substring(0, 1)) > 1) {
					builder.append(newPath);
				} else {
					builder.append(oldPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
				builder.append(oldPath);
			}
	}
	
	/**
	 * Registers a third-party login with the server. On code 200 it rewrites loginResult with the
	 * server's user id, token, login method, bound accounts and extra info, then hands it to
	 * UserManager. Each failure path calls the game's login fail callback if one is registered,
	 * plus UserManager.loginFail and the failure report.
	 */
	public static void submitUserLogin(final Activity activity, final LoginResult loginResult) {
		final SDKConfigData config = SdkManager.getInstance().getSDKConfig();
		final String appid = config.getValue("appId");
		String url = config.getValue("gameUrl");
		final String appKey = config.getValue("appKey");
		String version = config.getValue("sdkVersion");
		String abstractVersion = config.getValue("sdkAbstractVersion");
		String packageId = config.getValue("packageId");
		String childChannelId = config.getValue("childChannelId");
		String childChannelName = config.getValue("childChannelName");

		// The base URL comes from config "gameUrl", and a null value would make the StringBuilder
		// constructor throw.
		final StringBuilder builder = new StringBuilder(url);
		appendPathByVersion(abstractVersion, builder, "client/abstract/userAdd", "user-abstract/abstract/user/login/v1");

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("appId", appid);
		data.put("source", 1);
		data.put("packageId", packageId);
		data.put("loginMethod", loginResult.getLoginWay());
		data.put("thirdUserId", loginResult.getUserId());
		data.put("thirdToken", loginResult.getToken());
		data.put("version", DeviceInfoUtil.getAppVersion(activity));
		
		// Versions are sent only when non-null and channel fields only when non-empty, so the
		// server sees the key absent rather than empty.
		if (version!=null) {
			data.put("sdkVersion", version);
		}
		
		if (abstractVersion != null) {
			data.put("sdkAbstractVersion", abstractVersion);
		}
		
		if (!TextUtils.isEmpty(childChannelId)) {
			data.put("childChannelId", childChannelId);
		}
		
		if (!TextUtils.isEmpty(childChannelName)) {
			data.put("childChannelName", childChannelName);
		}
		
		String subChannelid = config.getValue("subChannelId");
		String subChannelName = config.getValue("subChannelName");
		
		if (!TextUtils.isEmpty(subChannelid)) {
			data.put("subChannelId", subChannelid);
		}
		if (!TextUtils.isEmpty(subChannelName)) {
			data.put("subChannelName", subChannelName);
		}
		
		// network is 0 on Wi-Fi and 1 otherwise.
		data.put("network", NetworkUtil.isWifiConnected(activity)?0:1);
		data.put("model", android.os.Build.MODEL);
		data.put("operatorOs", "android" + android.os.Build.VERSION.RELEASE);
		data.put("deviceNo", DeviceInfoUtil.getDeviceNo(activity));
		data.put("device", DeviceInfoUtil.getDeviceInfo(activity));
		data.put("clientTime", DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		// The signature reads this same map entry back, so both carry one millisecond value.
		data.put("timestamp", System.currentTimeMillis());
		data.put("exInfo", loginResult.getExInfo());
		data.put("packageName", DeviceInfoUtil.getPackageName(activity));
		data.put("isp", NetworkUtil.getNetworkOperator(activity));
		data.put("resolution", DeviceInfoUtil.getResolution(activity));
		data.put("tz", DateTimeUtil.getGmtOffset());
		data.put("brand", android.os.Build.BRAND);
		data.put("manufacturer", android.os.Build.MANUFACTURER);
		
		// The signature joins packageId, thirdToken, thirdUserId (only when the user id is
		// non-empty), timestamp, appId and appKey with no separators, then MD5-hashes the result.
		// With packageId "p1", token "tk", an empty user id, timestamp 1000 and appId "9", the
		// hashed string is "p1tk10009" followed by appKey. A null map value appends as "null".
		StringBuilder signBuilder = new StringBuilder();
		signBuilder.append(data.get("packageId"));
		signBuilder.append(data.get("thirdToken"));			
		if (loginResult.getUserId()!=null && loginResult.getUserId().length()!=0) {
			signBuilder.append(data.get("thirdUserId"));
		}
		signBuilder.append(data.get("timestamp"));
		signBuilder.append(data.get("appId"));
		signBuilder.append(appKey);
		data.put("sign", Md5Util.md5(signBuilder.toString()));
		
		// Both reports are sent before the request, whatever its outcome.
		AnalyticsReporter.reportChannelLogin(loginResult);
		AnalyticsReporter.reportLogin(loginResult);
		HttpClient.request(activity,
				builder.toString(),
				data,
				HttpMethod.POST, new HttpCallback() {
					@Override
					public void onSuccess(final String response) {
						// The reply is handled on the UI thread, where the callbacks and the
						// broadcast run.
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								JSONObject result;
								try {
									result = new JSONObject(response);
									// getInt throws when "code" is missing or not a number, which
									// lands in the catch branch rather than the non-200 branch.
									int code = result.getInt("code");
									if (code == 200) {
										// "data" holds a JSON string. optString gives "" when it
										// is absent, and parsing "" throws, which again reaches
										// the catch.
										String data = result.optString("data");
										
										JSONObject json = new JSONObject(data);
										String thirdUserId = json.optString("thirdUserId");	
										String token = json.optString("token");
										int  loginMethod = json.optInt("loginMethod");
										String bindAccArray = json.optString("bindAccArray");
										String exInfo = json.optString("exInfo");
										// Fields missing from data become "" or 0 through
										// optString and optInt, and these overwrite the values the
										// request was built from.
										loginResult.setExInfo(exInfo);
										
										loginResult.setUserId(thirdUserId);	
										String channelUserId = json.optString("channelUserId");
										loginResult.setChannelUserId(channelUserId);	
										// SdkManager keeps this id, and submitMakeOrder sends it
										// as thirdUserId.
										SdkManager.getInstance().setThirdUserId(thirdUserId);	
										loginResult.setToken(token);
										loginResult.setLoginWay(loginMethod);
										loginResult.setBindAccArray(bindAccArray);
										
										AnalyticsReporter.reportLoginSuccess(loginResult);
										
										// UserManager receives a LoginCallbackAdapter, whose
										// methods forward to the game's login callback.
										UserManager.getInstance().loginSuccess(loginResult,new LoginCallbackAdapter(loginResult));
										
										//发送登录成功广播
										Intent intent=new Intent("com.meltevia.log.logbroad");
										// The broadcast goes out through SdkManager's activity,
										// not the activity passed in, and the return skips the
										// failure handling below.
										intent.putExtra("type", 2);
										SdkManager.getInstance().getActivity().sendBroadcast(intent);
										return;
									}
									// For any non-200 code, the code is appended to the failure
									// messages.
									AnalyticsReporter.reportLoginFailure(loginResult);
									if(SdkManager.getInstance().getCallbackHolder()!=null && SdkManager.getInstance().getCallbackHolder().getLoginCallBack()!=null)
										SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginFail(-1, 111101, "intergrate user add fail"+code);
									else
										LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
									UserManager.getInstance().loginFail(-1, "intergrate user add fail "+code);
								} catch (Exception e) {
									e.printStackTrace();
									if(SdkManager.getInstance().getCallbackHolder()!=null && SdkManager.getInstance().getCallbackHolder().getLoginCallBack()!=null)
										SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginFail(-1, 111101, "intergrate user add fail parse Exception");
									else
										LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
									UserManager.getInstance().loginFail(-1, "intergrate user add fail parse Exception");
									AnalyticsReporter.reportLoginFailure(loginResult);
								}
								
							}
						});
					}

					@Override
					public void onFailure(final String msg) {						
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A transport failure reports the login way from loginResult,
								// while the non-200 and parse paths above pass -1.
								if(SdkManager.getInstance().getCallbackHolder()!=null && SdkManager.getInstance().getCallbackHolder().getLoginCallBack()!=null)
									SdkManager.getInstance().getCallbackHolder().getLoginCallBack().loginFail(loginResult.getLoginWay(), 111101, "intergrate user add fail:"+msg);
								else
									LogUtil.logDebug("SDKMeltevia.getInstance().getLoginCallBack() == null");
								
								AnalyticsReporter.reportLoginFailure(loginResult);
								UserManager.getInstance().loginFail(loginResult.getLoginWay(), "intergrate user add fail:"+msg);
							}
						});
					}
		});
	}
	
	/**
	 * Creates a server order for payParams. On code 200 it copies the server's transaction id and
	 * channel response into payParams, plus any non-empty product id, currency, product type,
	 * money and display coin. It then calls makeOrderSuccess.
	 */
	public static void submitMakeOrder(final Activity activity, final PayParams payParams, final MakeOrderCallBack callback) {
		final SDKConfigData config = SdkManager.getInstance().getSDKConfig();
		final String appid = config.getValue("appId");
		String url = config.getValue("gameUrl");
		final String appKey = config.getValue("appKey");
		String version = config.getValue("sdkVersion");
		String abstractVersion = config.getValue("sdkAbstractVersion");
		String packageId = config.getValue("packageId");
		String childChannelId = config.getValue("childChannelId");
		String childChannelName = config.getValue("childChannelName");
		
		final StringBuilder builder = new StringBuilder(url);
		appendPathByVersion(abstractVersion, builder, "client/abstract/orderAdd", "order-abstract/abstract/order/add/v1");
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("appId", appid);	
		data.put("packageId", packageId);
		data.put("source", 1);
		// This id is set on SdkManager by a successful submitUserLogin.
		data.put("thirdUserId", SdkManager.getInstance().getThirdUserId());
		
		data.put("productId", payParams.getProductId());	
		data.put("productName", payParams.getProductName());
		data.put("productDesc", payParams.getProductDesc());
		data.put("amount", payParams.getMoney());
		data.put("currency", payParams.getCoinType());
		data.put("gameOrderId", payParams.getOrderId());	
		// payParams is stored on SdkManager and its order id recorded before the role check below,
		// so both are kept even when the call ends early with makeOrderFail.
		payParams.setGameOrderId(payParams.getOrderId());	
		SdkManager.getInstance().setPayParams(payParams);
		SdkManager.getInstance().setOrderId(payParams.getOrderId());
		
		// Missing role data fails on the caller's thread with code 111102, and no request is sent.
		if(payParams.getRoleParams()==null){
			callback.makeOrderFail(payParams.getPayWay(), 111102, "intergrate makeOrder fail--roleParams null");
			return;
		}		
		data.put("gameZoneId", payParams.getRoleParams().getServerId());	
		data.put("roleId", payParams.getRoleParams().getRoleId());	
		data.put("roleName", payParams.getRoleParams().getRoleName());
		data.put("roleLevel", payParams.getRoleParams().getRoleLevel());	
		data.put("vipLevel", payParams.getRoleParams().getVipLevel());
		
		if (version != null) {
			data.put("sdkVersion", version);
		}
		
		if (abstractVersion != null) {
			data.put("sdkAbstractVersion", abstractVersion);
		}
		
		if (!TextUtils.isEmpty(childChannelId)) {
			data.put("childChannelId", childChannelId);		
		}
		
		if (!TextUtils.isEmpty(childChannelName)) {
			data.put("childChannelName", childChannelName);
		}
		
		String subChannelId = config.getValue("subChannelId");
		String subChannelName = config.getValue("subChannelName");
		
		if (!TextUtils.isEmpty(subChannelId)) {
			data.put("subChannelId", subChannelId);
		}		
		if (!TextUtils.isEmpty(subChannelName)) {
			data.put("subChannelName", subChannelName);		
		}
		
		data.put("version", DeviceInfoUtil.getAppVersion(activity));
		data.put("network", NetworkUtil.isWifiConnected(activity)?0:1);
		data.put("model", android.os.Build.MODEL);
		data.put("brand", android.os.Build.BRAND);		
		data.put("manufacturer", android.os.Build.MANUFACTURER);		
		data.put("operatorOs", "android" + android.os.Build.VERSION.RELEASE);
		data.put("deviceNo", DeviceInfoUtil.getDeviceNo(activity));
		data.put("device", DeviceInfoUtil.getDeviceInfo(activity));
		data.put("clientTime", DateTimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
		data.put("timestamp", System.currentTimeMillis());
		data.put("exInfo", payParams.getoExInfo());
		data.put("showCoin", payParams.getShowCoin());
		data.put("gameCoin", payParams.getGameCoin());
		data.put("gameCoinCurrency", payParams.getVirtualCoinType());
		data.put("gameExInfo", payParams.getGameExInfo());
		
		String channelExInfo=config.getValue("channelExInfo");
		// channelExInfo is sent only when it is non-null and non-empty.
		if (channelExInfo!=null && !channelExInfo.equals("") ) {
			data.put("channelExInfo", channelExInfo);
		}
		data.put("packageName", DeviceInfoUtil.getPackageName(activity));
		data.put("isp", NetworkUtil.getNetworkOperator(activity));
		data.put("resolution", DeviceInfoUtil.getResolution(activity));
		data.put("tz", DateTimeUtil.getGmtOffset());
		
		// MSGHandle.handleMsg receives the finished map before signing, and the signature below
		// reads its values from the map after this call.
		MSGHandle.handleMsg(data);  	
		
		// The signature joins packageId, thirdUserId, currency, roleId, timestamp, appId,
		// productName, amount, gameOrderId, gameZoneId and exInfo. appKey is appended after the
		// debug log, so the logged string omits it.
		StringBuilder signBuilder = new StringBuilder();
		signBuilder.append(data.get("packageId"));	
		signBuilder.append(data.get("thirdUserId"));
		signBuilder.append(data.get("currency"));
		signBuilder.append(data.get("roleId"));
		signBuilder.append(data.get("timestamp"));
		signBuilder.append(data.get("appId"));
		signBuilder.append(data.get("productName"));
		signBuilder.append(data.get("amount"));
		signBuilder.append(data.get("gameOrderId"));
		signBuilder.append(data.get("gameZoneId"));
		signBuilder.append(data.get("exInfo"));
		LogUtil.logDebug(signBuilder.toString());
		signBuilder.append(appKey);
		data.put("sign", Md5Util.md5(signBuilder.toString()));
						
		HttpClient.request(activity,
				builder.toString(),
				data,
				HttpMethod.POST, new HttpCallback() {
					@Override
					public void onSuccess(final String response) {
						LogUtil.logDebug("===="+response);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								JSONObject result;								
								try {
									result = new JSONObject(response);
									// optInt yields 0 when "code" is missing, which takes the
									// non-200 branch instead of the catch.
									int code = result.optInt("code");
									if (code == 200) {
										String data = result.optString("data");
										JSONObject json = new JSONObject(data);
										String transactionId = json.optString("transactionId");	
										String channelProductId = json.optString("channelProductId");
										String channelProductType = json.optString("channelProductType");
										String currency = json.optString("currency");	
										String showGameCoin = json.optString("showGameCoin");
										String gameMoney=json.optString("gameMoney");
										
										String channelResponse = json.optString("channelResponse");
																		
										// The server transaction id replaces orderId, and the
										// game's own id was copied into gameOrderId earlier.
										payParams.setOrderId(transactionId);
										payParams.setoExInfo(channelResponse);
										// The success report is sent before the channel values
										// below are applied. It sees the new order id and channel
										// response but the original product, currency and money.
										AnalyticsReporter.reportCreateOrder(payParams, 1);
										if (!TextUtils.isEmpty(channelProductId)) {
											payParams.setProductId(channelProductId);
										}
										if (!TextUtils.isEmpty(currency)) {
											payParams.setCoinType(currency);
										}
										if (!TextUtils.isEmpty(channelProductType)) {
											payParams.setChannelProductType(channelProductType);
										}
										if (!TextUtils.isEmpty(gameMoney)) {
											payParams.setMoney(gameMoney);
										}
										try{
											// A showGameCoin that is not an integer is ignored,
											// and the earlier showCoin is kept.
											if (!TextUtils.isEmpty(showGameCoin)) {
												payParams.setShowCoin(Integer.parseInt(showGameCoin));
											}
										}catch(Exception e){}
										
										callback.makeOrderSuccess(payParams);
									}
									else{
										callback.makeOrderFail(payParams.getPayWay(), 111101, "intergrate parseOrder code is not 200--"+code);
										AnalyticsReporter.reportCreateOrder(payParams, 0);
									}
										
								} catch (Exception e) {
									e.printStackTrace();
									callback.makeOrderFail(payParams.getPayWay(), 111101, "intergrate parseOrder exception--"+e.getMessage());
									AnalyticsReporter.reportCreateOrder(payParams,0);
								}
								
							}
							
						});
					}	

					@Override
					public void onFailure(final String msg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								callback.makeOrderFail(payParams.getPayWay(), TypeCodeUtil.ERROR_TYPE_REQUEST_SDK_SERVER_FAIL, "intergrate makeOrder fail--"+msg);
							}
						});
						// This report runs on the thread that called onFailure, not inside the
						// UI-thread runnable.
						AnalyticsReporter.reportCreateOrder(payParams, 0);
					}
		});
	}
	
	
	/**
	 * Notifies "notifyGameSendUrl" that an order is finished. The callback gets finish on code 200
	 * and fail otherwise: with the server code, with 100 when the reply cannot be parsed, or with
	 * 1000 when the request fails.
	 */
	public static void submitFinishOrder(final Activity activity,
			FinishOrderParams orderParams, final FinishOrderCallback callback) {
		SDKConfigData config = SdkManager.getInstance().getSDKConfig();
		String appid = config.getValue("appId");
		String appKey = config.getValue("appKey");
		String url = config.getValue("notifyGameSendUrl");
		// appId must be a decimal integer string, because parseInt throws otherwise and nothing is
		// sent.
		orderParams.setAppId(Integer.parseInt(appid));
		
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("appId", orderParams.getAppId());
		data.put("gameUserId", orderParams.getGameUserId());
		data.put("roleId", orderParams.getRoleId());
		data.put("gameOrderId", orderParams.getGameOrderId());
		data.put("gameZoneId", orderParams.getGameZoneId());
		data.put("productId", orderParams.getProductId());
		data.put("productName", orderParams.getProductName());
		data.put("productNum", orderParams.getProductNum());
		data.put("amount", orderParams.getAmount());
		data.put("gameCoin", orderParams.getGameCoin());
		data.put("gameExInfo", orderParams.getGameExInfo());
		data.put("ext", orderParams.getExt());
		data.put("purchaseToken", orderParams.getPurchaseToken());
		data.put("transactionID", orderParams.getTransactionID());
		
		// The signature input comes from orderParams.makeSign rather than the map, with appKey
		// appended before MD5. makeSign is called twice, once for the log.
		LogUtil.logDebug(orderParams.makeSign());
		String sign = orderParams.makeSign()+appKey;
		sign = Md5Util.md5(sign);
		data.put("sign", sign);
		
		HttpClient.request(activity,
				url,
				data,
				HttpMethod.POST, new HttpCallback() {
					@Override
					public void onSuccess(final String response) {
						LogUtil.logDebug("===="+response);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									JSONObject result = new JSONObject(response);
									int code = result.optInt("code");
									if (code == 200) {											
											callback.finish();
									}
									else{
										callback.fail(code);
									}
										
								} catch (Exception e) {
									e.printStackTrace();
									callback.fail(100);
								}
								
							}
						});
					}	

					@Override
					public void onFailure(final String msg) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								callback.fail(1000);
							}
						});
					}
				}
				);
	}
}
