/*
 * Reports a login outcome: user info with request parameters on success, or a code and message.
 */
package com.renlara.sdk.account.interfaces;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;

public interface IResult {
    void success(UserInfo userInfo, NetParamsBean params);

    void fail(int code, String msg);
}
