/*
 * Handles the answer to the visitor bind request from UserCenterFragment: failure shows an error
 * toast, while success stores the new user info, sets AccountManagerFragmentActivity.bindChanged
 * and redraws the page.
 */
package com.renlara.sdk.account.ui.fragment;

import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.manager.Response;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.utils.ResourceUtil;

class VisitorBindCallBack implements ParseResultCallBack {
    final UserCenterFragment fragment;

    VisitorBindCallBack(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fail(int errorCode, String errorMsg) {
        // The message is looked up by a name built from the code, e.g. 1002 gives
        // "net_error_1002", so each code needs a string of that name.
        Toast.makeText(fragment.getContext(), ResourceUtil.getStringId(fragment.getContext(), "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(Response response) {
        // Must come before showUser, which reads this user info to decide whether the visitor form
        // stays visible.
        SDKFunctionHelper.getInstance().getResponse().setUserInfo(response.getUserInfo());
        AccountManagerFragmentActivity.bindChanged = true;
        fragment.showUser();
        Toast.makeText(fragment.getContext(), ResourceUtil.getStringId(fragment.getContext(), "account_bind_success"), Toast.LENGTH_SHORT).show();
    }
}
