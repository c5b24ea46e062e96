/*
 * Binds or unbinds an email contact for a user by posting a signed form, including a verification
 * code, to the contact-bind endpoint. sendRequest posts the getMap form with this object as
 * callback. onComplete passes the reply body to parseResponse, and onFault reports the transport
 * error. Results go out through sendMessage: 4096 with a Response on success, and 4097 with a code
 * and text otherwise.
 */
package com.renlara.sdk.account.operator;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.account.interfaces.BindType;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * bind email operate
 */
public class BindEmail extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	private UserInfo userInfo;
	private String email;
	private BindType bindType;
	/**
	 * Holds the verification code. Inside parseResponse, a local variable also named code holds
	 * the server status and hides this field.
	 */
	private String code;
	
	public BindEmail(UserInfo userInfo, String email, String code, BindType bindType){
		this.userInfo = userInfo;
		this.email = email;
		this.bindType = bindType;
		this.code = code;
	}

	public void sendRequest() {
		 Map<String, Object> map = getMap();
		 if(map!=null){
			 String url = manager.getUrlHead() + ApiUrls.CONTACT_BIND_PATH;
			 manager.doPost(url, map, this);
		 }
	}

	@Override
	public Map<String, Object> getMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("appId", configBean.getAppId());
		map.put("userId", userInfo.getUserId());
		map.put("contact", email);
		map.put("code", code);
		map.put("type", 1);
		// operatorType is 0 for BIND_TYPE_BIND and 1 for every other BindType value, while type
		// stays fixed at 1.
		map.put("operatorType", bindType==BindType.BIND_TYPE_BIND?0:1);
		sign(map);
		
		LogUtils.e("==================================================Bind contact  start");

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
		LogUtils.e("==================================================Bind contact  end "+result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			String message = jsonObj.optString("error_msg");
			
			if(code == 200){
				sendMessage(4096, 0, new Response());
				
				UserInfo cachedUserInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
				// On success the cached user, if there is one, takes the new email with emailValid
				// 2 and is persisted to the local store.
				if (cachedUserInfo!=null) {
					cachedUserInfo.setEmail(email);
					cachedUserInfo.setEmailValid(2);
					SDKFunctionHelper.getInstance().getResponse().setUserInfo(cachedUserInfo);
					UserInfoStore.getInstance(context).saveOrUpdate(cachedUserInfo);
				}
				
			} else {
				sendMessage(4097, code, message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A non-JSON body or a missing integer code ends up here and is reported as 111111
			// with the exception message.
			sendMessage(4097, 111111, e.getMessage());
		}
	}
}
