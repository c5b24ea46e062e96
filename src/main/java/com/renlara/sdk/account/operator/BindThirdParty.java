/*
 * Links a user to a third-party account, optionally registering at the same time, by posting a
 * signed form to the third-party bind endpoint. getMap takes the third-party details from the
 * globally cached NetParamsBean and the account details from the constructor's UserInfo.
 * parseResponse writes the server-assigned user id back into that same UserInfo and saves it. It
 * then reports the user with a first-login flag through sendMessage: 4096 on success, 4097 on
 * failure.
 */
package com.renlara.sdk.account.operator;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.BaseHelper;
import com.renlara.interfaces.HttpInterface;
import com.renlara.localbeans.NetParamsBean;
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
 * 
 * binds the user to a third-party account
 * 
 */
public class BindThirdParty extends BaseHelper implements HttpInterface, HttpNetWorkBase.HttpConnectionCallback {

	private UserInfo userInfo;
	private BindType bindType;
	
	public BindThirdParty(UserInfo userInfo, BindType bindType){
		this.userInfo = userInfo;
		this.bindType = bindType;
	}

	public void sendRequest() {
		 Map<String, Object> map = getMap();
		 if(map!=null)
		 {
			 String url = manager.getUrlHead() + ApiUrls.THIRDPARTY_BIND_PATH;
			 manager.doPost(url, map, this);
		 }
	}

	@Override
	public Map<String, Object> getMap() {
		LogUtils.e("==================================================Bind thirdParty  start");
		
		// Replaces the inherited netParamsBean with the globally cached one, so every third-party
		// field below comes from the shared response.
		netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("userId", userInfo.getUserId());
		map.put("userName", userInfo.getUserName());
		map.put("password", userInfo.getPassword());
		map.put("accountType", userInfo.getAccountType());
		map.put("thirdPartyId", netParamsBean.getThirdPartyId());
		// unionId falls back to the user name when the cached bean has none.
		map.put("unionId", netParamsBean.getUnionid()==null?userInfo.getUserName():netParamsBean.getUnionid());
		// operatorType is 1 for a plain bind and 2 for bind-and-register. For any other BindType
		// value it is left out of the map.
		if (bindType.equals(BindType.BIND_TYPE_BIND)) { // 绑定
			map.put("operatorType", 1);
		}else if(bindType.equals(BindType.BIND_TYPE_BIND_REGISTER))
		{ // 绑定账号并注册
			map.put("operatorType", 2);
		}
		map.put("exInfo", netParamsBean.getExInfo());
		mergeMap(map);
		// Signing comes after mergeMap, so sign receives the merged entries as well.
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
		LogUtils.e("==================================================Bind thirdParty  end "+result);
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(result);
			int code = jsonObj.getInt("code");
			String message = jsonObj.optString("error_msg");
			
			if(code == 200){
				JSONObject jsonObject = jsonObj.getJSONObject("data");
				int userId = jsonObject.getInt("userId");
				// Changes the caller's UserInfo in place, so the saved record and the Response
				// both carry the new id.
				userInfo.setUserId(userId);	
				
				
				// 更新数据库信息
				UserInfoStore.getInstance(context).saveOrUpdate(userInfo);
				
				// 传递参数
				Response rsp = new Response();
				rsp.setUserInfo(userInfo);
				NetParamsBean netParamsBean = new NetParamsBean();
				int isFirstLogin = jsonObject.getInt("firstLogin");
				// Only a firstLogin of exactly 1 counts as true; 0 or any other value gives false.
				netParamsBean.setFirstLogin(isFirstLogin == 1 ? true : false);
				rsp.setNetParamsBean(netParamsBean);
				sendMessage(4096, 0, rsp);
				
			}else {
				sendMessage(4097, code, message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			sendMessage(4097, 111111, e.getMessage());
		}
	}

}
