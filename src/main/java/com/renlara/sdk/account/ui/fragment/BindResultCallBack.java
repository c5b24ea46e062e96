/*
 * Handles the server's answer to a bind request made by BindFragmentOne. On failure it posts a
 * toast for the error code to the UI thread. On success it clears the back stack to the
 * user-center page and then posts the success toast.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;

class BindResultCallBack implements ParseResultCallBack {

    final BindFragmentOne fragment;
    BindResultCallBack(BindFragmentOne bindFragmentOne) {
        this.fragment = bindFragmentOne;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        this.fragment.activity.getContext().runOnUiThread(new NetErrorToastRunnable(this, errorCode));
    }

    @Override
    public void success(Response response) {
        this.fragment.activity.clearTaskAndback(AccountManagerFragmentActivity.PAGE_USER_CENTER);
        this.fragment.activity.getContext().runOnUiThread(new BindSuccessToastRunnable(this));
    }
}
