/*
 * Turns a visitor account into a named account by posting a user name, new password and email to
 * the visitor-bind endpoint. All three values are read from the inherited netParamsBean. On
 * success it builds a fresh UserInfo from the cached user's ids plus those same values, saves it
 * locally, and reports it through sendMessage.
 */
package com.renlara.sdk.account.operator;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * visitor directly binding password
 */
public class BindVisitor extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	private UserInfo userInfo;
	
	public BindVisitor(UserInfo userInfo){
		this.userInfo = userInfo;
	}

	public void sendRequest() {
		 Map<String, Object> map = getMap();
		 if(map!=null){
			 String url = manager.getUrlHead() + ApiUrls.VISITOR_BIND_PATH;
			 manager.doPost(url, map, this);
		 }
	}

	@Override
	public Map<String, Object> getMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("appId", configBean.getAppId());
		map.put("userId", userInfo.getUserId());
		// These three values must be set on netParamsBean before sendRequest is called.
		// parseResponse reads them again to build the saved user.
		map.put("userName", netParamsBean.getBindAccountName());
		map.put("password", netParamsBean.getNewPassword());
		map.put("email", netParamsBean.getBindEmail());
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
		LogUtils.e(" ======================  bind visitor end " + result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			
			if(code == 200){

				UserInfo bindUserInfo = new UserInfo();
				UserInfo usInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
				// If no user is cached, a 200 reply produces no message at all.
				if (usInfo != null) {
					bindUserInfo.setUserId(usInfo.getUserId());
					// The bound user is stored with accountType 0 and userType 1, and keeps the
					// cached userId and gameUserId.
					bindUserInfo.setAccountType(0);
					bindUserInfo.setUserType(1);
					bindUserInfo.setUserName(netParamsBean.getBindAccountName());
					bindUserInfo.setPassword(netParamsBean.getNewPassword());
					bindUserInfo.setEmail(netParamsBean.getBindEmail());
					bindUserInfo.setGameUserId(usInfo.getGameUserId());
					
					UserInfoStore.getInstance(context).saveOrUpdate(bindUserInfo);
					
					Response rsp = new Response();
					rsp.setUserInfo(bindUserInfo);
					sendMessage(4096, 0, rsp);
				}
			}else {
				// getString throws when error_msg is absent, and the catch below then reports
				// 111111.
				String message = jsonObj.getString("error_msg");
				sendMessage(4097, code, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendMessage(4097, 111111, e.getMessage());
		}
	}

}
