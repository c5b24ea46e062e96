/*
 * Carries a bind request's result back to AccountBindFragment: success hands the user info and
 * network parameters on with the BindMsgBean fixed at construction, while fail makes no call on
 * the fragment.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.interfaces.IResult;

class GoogleBindCallBack implements IResult {
    final AccountBindFragment fragment;
    final BindMsgBean bindMsgBean;

    GoogleBindCallBack(AccountBindFragment fragment, BindMsgBean bindMsgBean) {
        this.fragment = fragment;
        this.bindMsgBean = bindMsgBean;
    }

    @Override
    public void success(UserInfo userInfo, NetParamsBean params) {
        fragment.onBindLoginSuccess(bindMsgBean, userInfo, params);
    }

    @Override
    public void fail(int code, String msg) {
    }
}
