/*
 * Receives the result of a password change for ChangePswFragment. On success it writes the
 * fragment's newPassword into the shared session user info and saves that through UserInfoStore,
 * so the stored password matches the new one. On failure it toasts the resource named net_error_
 * plus the error code.
 */
package com.renlara.sdk.account.ui.fragment;

import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.db.UserInfoStore;
import com.renlara.sdk.utils.ResourceUtil;

class ChangePswResultCallBack implements ParseResultCallBack {
    final ChangePswFragment fragment;

    ChangePswResultCallBack(ChangePswFragment changePswFragment) {
        this.fragment = changePswFragment;
    }

    /**
     * The toast is made here directly rather than posted with runOnUiThread, so this method has to
     * be called on the UI thread.
     */
    @Override
    public void fail(int errorCode, String errorMsg) {
        Toast.makeText(fragment.getContext(), ResourceUtil.getStringId(fragment.getContext(), "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(Response response) {
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        userInfo.setPassword(this.fragment.newPassword);
        UserInfoStore.getInstance(this.fragment.getContext()).saveOrUpdate(userInfo);
        Toast.makeText(this.fragment.getContext(), ResourceUtil.getStringId(this.fragment.getContext(), "psw_change_success"), Toast.LENGTH_SHORT).show();
    }
}
