/*
 * Fetches the current user's order history incrementally and mirrors it into the local order
 * store. getMap sends the last update time saved in SharedPreferences for this user and app.
 * parseResponse saves each returned order and stores the server's new lastTime, which the next
 * request then sends. The request is posted without a dialog and reports through sendMessage.
 */
package com.renlara.sdk.account.operator;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.netbeans.OrderListMsgBean;
import com.renlara.pay.bean.OrderInfo;
import com.renlara.sdk.account.db.OrderInfoStore;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.ConstantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetOrderList extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	public void sendRequest() {
		Map<String, Object> map = getMap();
		if (map != null) {
			String url = manager.getUrlHead() + "pay-sdk/road7/pay/order/list";
			manager.doPostWithoutDialog(url, map, this);
		}
	}

	@Override
	public Map<String, Object> getMap() {
		UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
		SharedPreferences preferences = context.getSharedPreferences(ConstantUtil.ACCOUNT_PREFERENCES, Context.MODE_PRIVATE);
		// Without a cached user, getMap returns null and sendRequest posts nothing.
		if (userInfo == null){
			return null;
		}
		// The preference key joins the user id, the app id and a fixed suffix. parseResponse
		// writes with the same expression, so the two must change together. Until a time has been
		// saved, the default two-quote string is sent.
		String prefsValue = preferences.getString(userInfo.getUserId() + configBean.getAppId() + "orderLastUpdateTime", "''");
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", configBean.getAppId());
		map.put("userId", SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId());
		map.put("lastTime", prefsValue);
		sign(map);
		LogUtils.e("getOrderList ===================start ");
		return map;
	}

	@Override
	public void onComplete(String result) {
		parseResponse(result);
	}

	@Override
	public void onFault(String result) {
		sendMessage(4097, 30501, result);
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.e("getOrderList ===================end " + result);
		try {
			Gson gson = new Gson();
			OrderListMsgBean orderListMsgBean = gson.fromJson(result, OrderListMsgBean.class);
			UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();

			if (orderListMsgBean.getCode() == 200) {
				List<OrderListMsgBean.Order> transactions = orderListMsgBean.getData();
				// An empty or missing order list leaves the saved time unchanged but still reports
				// success below.
				if (transactions != null && transactions.size() != 0) {
					SharedPreferences preferences = context.getSharedPreferences(ConstantUtil.ACCOUNT_PREFERENCES, Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString((userInfo.getUserId() + configBean.getAppId()) + "orderLastUpdateTime",
							orderListMsgBean.getLastTime());
					// commit writes the new time synchronously before any order is saved, so an
					// exception while saving orders leaves the time already advanced.
					editor.commit();

					for (OrderListMsgBean.Order history : transactions) {
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.setAppId(configBean.getAppId());
						orderInfo.setUserId(userInfo.getUserId());
						orderInfo.setTransactionId(history.getTransactionId());
						orderInfo.setAmount(history.getAmount());
						orderInfo.setCurrency(history.getCurrency());
						orderInfo.setType(history.getType());
						orderInfo.setStatus(history.getStatus());
						orderInfo.setClientTime(history.getClientTime());

						// Each order is saved with this app id and user id, plus the fields copied
						// from the server entry.
						OrderInfoStore.getInstance(SDKFunctionHelper.getInstance().getContext()).saveOrder(orderInfo);
					}
				}
				sendMessage(4096, 0, new Response());
				
			} else {
				sendMessage(4097, orderListMsgBean.getCode(), "getOrderHistory fail");
			}
		} catch (Exception e) {
			// Any failure here, including a null parse result from an empty body, is reported with
			// 11111 and the exception text.
			sendMessage(4097, 11111, e.toString());
		}
	}
	
	
}
