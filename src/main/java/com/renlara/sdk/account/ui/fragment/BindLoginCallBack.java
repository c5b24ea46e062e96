/*
 * Passes a successful third-party login to AccountBindFragment together with the row that started
 * it. Errors and cancellations run no code, so the row stays unbound and no message appears.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.LoginCallBack;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.bean.BindMsgBean;

class BindLoginCallBack implements LoginCallBack {
    final AccountBindFragment fragment;
    final BindMsgBean bindMsgBean;

    BindLoginCallBack (AccountBindFragment accountBindFragment, BindMsgBean bindMsgBean) {
        this.fragment = accountBindFragment;
        this.bindMsgBean = bindMsgBean;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(UserInfo userInfo, NetParamsBean netParamsBean) {
        this.fragment.onBindLoginSuccess(this.bindMsgBean, userInfo, netParamsBean);
    }
}
