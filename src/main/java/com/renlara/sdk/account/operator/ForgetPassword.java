/*
 * Requests a password reset for an account name, passing the device locale, and returns the email
 * address the server reports. On a 200 reply the email is wrapped in an otherwise empty UserInfo
 * inside the Response sent with 4096. Other codes and parse errors go out with 4097.
 */
package com.renlara.sdk.account.operator;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * retrieve the password operation
 */
public class ForgetPassword extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
	
	public void sendRequest() {
		Map<String, Object> map = getMap();
		if(map!=null){
			String url = manager.getUrlHead() + ApiUrls.PASSWORD_FORGET_PATH;
			manager.doPost(url, map, this);
		}
	}

	@Override
	public Map<String, Object> getMap() {
		LogUtils.e(" ==========================ForgetPwd   start ");
		
		// LinkedHashMap keeps entries in insertion order, unlike the HashMap used by the other
		// requests.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		
		map.put("appId", configBean.getAppId());
		// The account name is taken from netParamsBean's exInfo, so a caller must put it there
		// first.
		map.put("userName", netParamsBean.getExInfo());
		// Joins language and country with a dash, for example en-US for an English, United States
		// locale.
		map.put("language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
		sign(map);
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
		LogUtils.e(" ==========================ForgetPwd   end " + result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			if (code == 200) {
				JSONObject dataJson = jsonObj.getJSONObject("data");
				String email = dataJson.getString("email");
				LogUtils.e(email);
				
				Response rsp = new Response();
				
				UserInfo userInfo = new UserInfo();
				userInfo.setEmail(email);
				rsp.setUserInfo(userInfo);
				
				sendMessage(4096, 0, rsp);
			}else{
				String message = jsonObj.getString("error_msg");
				sendMessage(4097, code, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendMessage(4097, 111111, e.getMessage());
		}	
	}
}
