/*
 * Asks the server to send a verification code to an email address or phone number. getMap
 * validates the contact for the chosen Type and maps it to a numeric request type. When validation
 * fails, getMap reports straight through callBack.fail and returns null, so sendRequest posts
 * nothing. Server replies go through sendMessage, but a JSON parse failure is reported directly
 * with callBack.fail.
 */
package com.renlara.sdk.account.operator;

import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * the function of getting the verification code
*/
public class GetValidateCode extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	/**
	 * 
	 * The types of validation code, email and mobile phone number
	 *
	 */
	public static enum Type{
		/**
		 * getMap sends PHONE as type 2 and EMAIL as type 1.
		 */
		PHONE,
	    EMAIL
	} 

	private String contact;
	private Type type;
	private UserInfo userInfo;
	
	public GetValidateCode(String contact, Type type, UserInfo userInfo){
		this.contact = contact;
		this.type = type;
		this.userInfo = userInfo;
	}

	public void sendRequest() {
		Map<String, Object> map = getMap();
		if(map!=null){
			 String url = manager.getUrlHead() + ApiUrls.VALIDATE_CODE_PATH;
			 manager.doPost(url, map, this);
		}
	}

	@Override
	public Map<String, Object> getMap() {
		// Stays 0 when type is neither value, such as null, and in that case the contact is sent
		// unchecked.
		int validateCodeType = 0;
		if (this.type == Type.EMAIL) {
			if (this.contact == null || this.contact.equals("")) {
				callBack.fail(111111, "illegal email or empty");
				return null;
			}
			validateCodeType = 1;
		} else if (this.type == Type.PHONE){		
			// A phone number must pass CommonUtil.isMobileNum, while an email only has to be
			// non-empty.
			if (CommonUtil.isMobileNum(this.contact) == false) {
				callBack.fail(111111, "illegal phone or empty");
				return null;
			}
			
			if (this.contact == null || this.contact.equals("")) {
				callBack.fail(111111, "illegal phone or empty");
				return null;
			}		
			validateCodeType = 2;
		} 
		
		LogUtils.e("==================================================ValidateCode   start");
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("appId", configBean.getAppId());
		// userInfo must be non-null here, because its id is read unconditionally.
		map.put("userId", userInfo.getUserId());
		map.put("contact", contact);
		map.put("type", validateCodeType);
		// Joins language and country with a dash, for example fr-FR.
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
		// Transport failures use code 30501 with the raw failure text.
		sendMessage(4097,30501,result);
	}

	@Override
	public void parseResponse(String result) {
		LogUtils.e("==================================================ValidateCode   end "+ result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			String message = jsonObj.optString("error_msg");
			if(code == 200){
				sendMessage(4096, 0, new Response());
			} else {
				sendMessage(4097,code,message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callBack.fail(111111, e.getMessage());
		}
	}

}
