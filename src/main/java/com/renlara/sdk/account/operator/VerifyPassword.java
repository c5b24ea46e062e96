/*
 * Changes a user's password by posting the user id, current password and new password to the
 * password-change endpoint. A 200 reply sends an empty Response with 4096. Any other code sends
 * 4097 with the server's error_msg, and an unparseable body sends 4097 with 111111.
 */
package com.renlara.sdk.account.operator;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * password confirmation
 */
public class VerifyPassword extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	private UserInfo userInfo;
	private String password;
	/**
	 * Supplied by the constructor and read by getMap for the new password. It hides any
	 * netParamsBean inherited from BaseHelper.
	 */
	private NetParamsBean netParamsBean;
	
	public VerifyPassword(UserInfo userInfo, String password, NetParamsBean netParamsBean){
		this.userInfo = userInfo;
		this.password = password;
		this.netParamsBean = netParamsBean;
	}

	public void sendRequest() {
		 Map<String, Object> map = getMap();
		 if(map!=null){
			 String url = manager.getUrlHead() + ApiUrls.PASSWORD_CHANGE_PATH;
			 manager.doPost(url, map, this);
		 }
	}

	@Override
	public Map<String, Object> getMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("appId", configBean.getAppId());
		map.put("userId", userInfo.getUserId());
		// The current password comes from the constructor, and the new one from this class's own
		// netParamsBean.
		map.put("password", password);
		map.put("newPassword", netParamsBean.getNewPassword());
		sign(map);
		
		LogUtils.e("==================================================VerifyPassword  start");

		return map;
	}

	@Override
	public void onComplete(String result) {
		parseResponse(result);
	}

	@Override
	public void onFault(String result) {
		// Transport failures use code 30501 with the raw failure text.
		sendMessage(4097, 30501, result);
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.e("==================================================VerifyPassword  end "+result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			// optString returns a default instead of throwing when error_msg is missing.
			String message = jsonObj.optString("error_msg");
			if(code == 200){
				sendMessage(4096, 0, new Response());				
			} else {
				sendMessage(4097, code, message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			sendMessage(4097,111111,e.getMessage());
		}
	}
}
