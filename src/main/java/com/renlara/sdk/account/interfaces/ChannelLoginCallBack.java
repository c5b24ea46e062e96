/*
 * Receives the outcome of a channel login: the user and request parameters, or an error code and
 * text.
 */
package com.renlara.sdk.account.interfaces;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;

public interface ChannelLoginCallBack {

  void success(UserInfo userInfo, NetParamsBean netParamsBean);

  void fail(int errorCode, String describe);
}
