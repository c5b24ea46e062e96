package com.renlara.sdk.account.operator;

import com.google.gson.reflect.TypeToken;
import com.renlara.sdk.account.bean.BaseBean;
import com.renlara.sdk.account.bean.BindMsgBean;

import java.util.List;

/**
 * parse to the list with a set of binding message
 */
class BindMsgTypeToken extends TypeToken<BaseBean<List<BindMsgBean>>>{
	final BindThirdPartyOperator owner;
	
	BindMsgTypeToken(BindThirdPartyOperator owner){
		this.owner = owner;
	}
}
