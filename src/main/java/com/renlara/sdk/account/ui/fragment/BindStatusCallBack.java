/*
 * Handles a bind-status request for AccountBindFragment. Success reloads the list through
 * refreshBindList; failure passes the code to the fragment's static showNetError.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;

class BindStatusCallBack implements ParseResultCallBack {
    final AccountBindFragment fragment;

    BindStatusCallBack(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        AccountBindFragment.showNetError(fragment, errorCode);
    }

    @Override
    public void success(Response response) {
        fragment.refreshBindList();
    }
}
