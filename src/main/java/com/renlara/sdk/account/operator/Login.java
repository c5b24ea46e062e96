/*
 * Completes a sign-in after third-party authentication by posting the account's name, password and
 * exInfo to the login endpoint without a dialog. It tracks event 3 both on send and on fault.
 * parseResponse turns a 200 reply into the session: it records a LoginInfo, publishes the token,
 * fills the constructor's UserInfo from the server data and works out its bind state. It stores
 * that user in both the shared response and the local user store, then sends it with the token and
 * NetParamsBean. Replies arriving after isStop() turns true are dropped.
 */
package com.renlara.sdk.account.operator;

import android.text.TextUtils;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.api.ApiUrls;
import com.renlara.sdk.account.db.LoginInfoStore;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.account.bean.LoginInfo;
import com.renlara.sdk.account.bean.UserMsgBean;
import com.renlara.sdk.utils.HttpNetWorkBase;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * After third-party login request the server for user login information
 */
public class Login extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {
	
	/*
	 * UserInfo obtained from outer-layer
	 */
	private final UserInfo userInfo; 
	
	public Login(UserInfo userInfo){
		this.userInfo = userInfo;
	}

	public void sendRequest() {
		Map<String, Object> map = getMap();
		if(map!=null){
			String url = manager.getUrlHead() + ApiUrls.LOGIN_PATH;
			manager.doPostWithoutDialog(url, map, this);
			
			 // track event
			 trackEvent(3, "3");
		}
	}

	@Override
	public Map<String, Object> getMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		map.put("userName", userInfo.getUserName());
		map.put("password", userInfo.getPassword());
		map.put("exInfo", netParamsBean.getExInfo());

		mergeMap(map);
		// mergeMap runs before sign, so the merged entries are part of what sign receives.
		sign(map);
		
		LogUtils.e("==================================================Login  start");
		return map;
	}

	@Override
	public void onComplete(String result) {
		LogUtils.e("================= isStop " + isStop());
		// A stopped operation ignores the reply entirely, so no message is sent for it.
		if (!isStop()) {
			parseResponse(result);
		}
	}

	@Override
	public void onFault(String result) {
		sendMessage(4097, 30501, result);
		
		 // track event
		 trackEvent(3, "0");
	}

	@Override
	public void parseResponse(String result) {
		// the response carries tokens, so its body is not logged
		LogUtils.e("==================================================Login  end ");
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			if(code == 200 ){
				// parse json data
				UserMsgBean userBean = gson.fromJson(result, UserMsgBean.class);
				
				// fail if no gameUserId
				if (userBean.getData().getGameUserId() == null) {
					// A 200 reply without gameUserId is treated as a failure, and nothing is
					// stored.
					sendMessage(4097, 111111, " gameUserId error ");
				} else {
					// to mark the local login
					LoginInfo loginInfo = new LoginInfo();
					loginInfo.setAppId(configBean.getAppId());
					// clientDate is the current epoch time in milliseconds, as a string.
					loginInfo.setClientDate(String.valueOf(System.currentTimeMillis()));
					loginInfo.setUserId(userBean.getData().getUserId());
					LoginInfoStore.getInstance(context).saveOrUpdate(loginInfo);
					
					// store token and send token to SDKFunction
					String tokenInfo = userBean.getToken();
					SDKFunctionHelper.getInstance().getResponse().setToken(tokenInfo);

					// initialize userinfo
					userInfo.setUserId(userBean.getData().getUserId());
					// The constructor's UserInfo is updated in place and becomes the shared cached
					// user below. Its password, thirdPartyId and nickName keep the values it came
					// in with.
					userInfo.setUserName(userBean.getData().getUserName());					
					userInfo.setUserType(userBean.getData().getUserType());	
					userInfo.setPassword(this.userInfo.getPassword());
					userInfo.setThirdPartyId(this.userInfo.getThirdPartyId());
					userInfo.setGameUserId(userBean.getData().getGameUserId());
					userInfo.setNickName(this.userInfo.getNickName());
								     
					userInfo.setAccountType(userBean.getData().getAccountType());
					userInfo.setEmail(userBean.getData().getEmail());
					userInfo.setEmailValid(userBean.getData().getEmailValid());
					userInfo.setClientDate(String.valueOf(System.currentTimeMillis()));
					userInfo.setSdkToken(userBean.getData().getSdkToken());
												
					// json of the bound accounts
					String binds = userBean.getData().getBinds();
					// With no binds string, the bind state is left as it was. Otherwise the list
					// is parsed: two or more entries give 1, and one entry or none give 0.
					if (!TextUtils.isEmpty(binds)) {
						List<UserMsgBean.User.BindBean> bindList = gson.fromJson(binds, new UserBindsTypeToken(this).getType());  
						if (bindList!=null && bindList.size() > 1) {  // exist other bind binds
							 userInfo.setBindState(1);
							 LogUtils.e("binds size = " + bindList.size());
						}  else {
							 userInfo.setBindState(0);
						}   
					}
					
					// store info into database
					SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
					UserInfoStore.getInstance(context).saveOrUpdate(userInfo);
							
					// update UnionId from the outer-layer user info
					netParamsBean.setThirdPartyId(userInfo.getThirdPartyId());
					// Both thirdPartyId and unionid are set from the user's thirdPartyId.
					netParamsBean.setUnionid(userInfo.getThirdPartyId());			
					// firstLogin is true only for the value 1.
					netParamsBean.setFirstLogin(userBean.getData().getFirstLogin() == 1 ? true : false);			
					SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
					
					// send successful message
					Response rsp = new Response();
					rsp.setToken(tokenInfo);
					rsp.setUserInfo(userInfo);
					rsp.setNetParamsBean(netParamsBean);
					sendMessage(4096, 0, rsp);
				}
			} else {
				// server errors
				String message = jsonObj.getString("error_msg");
				// error_msg must be present; otherwise getString throws and the catch below
				// reports the failure.
				sendMessage(4097, code, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(e.getMessage());
			// Any exception, including a null data object, reports 111111 with the localized
			// net_error_111111 text rather than the exception message.
			sendMessage(4097, 111111, context.getString(ResourceUtil.getStringId(context, "net_error_111111")));
		}
	}
}
