/*
 * Carries the BindMsgBean of one bind request, so on success onBindSuccess learns which bind
 * finished, along with the response. Failure goes to the fragment's static showNetError with the
 * code.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.account.bean.BindMsgBean;

class BindAccountCallBack implements ParseResultCallBack {
    final AccountBindFragment fragment;
    final BindMsgBean bindMsgBean;

    BindAccountCallBack(AccountBindFragment fragment, BindMsgBean bindMsgBean) {
        this.fragment = fragment;
        this.bindMsgBean = bindMsgBean;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        AccountBindFragment.showNetError(fragment, errorCode);
    }

    @Override
    public void success(Response response) {
        fragment.onBindSuccess(bindMsgBean, response);
    }
}
