/*
 * Gson type token for a list of bind entries, used by Login to parse the binds JSON.
 */
package com.renlara.sdk.account.operator;

import com.google.gson.reflect.TypeToken;
import com.renlara.sdk.account.bean.UserMsgBean;

import java.util.List;

class UserBindsTypeToken extends TypeToken<List<UserMsgBean.User.BindBean>>{
	
	final Login owner;
	
	UserBindsTypeToken(Login owner){
		this.owner = owner;
	}
}
