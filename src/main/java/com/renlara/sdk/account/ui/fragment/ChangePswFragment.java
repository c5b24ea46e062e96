/*
 * Changes the current user's password inside the account manager screen. The confirm click checks
 * that the old password is present and that the new one passes validation against its
 * confirmation, then hashes both with MD5. It sends a VerifyPassword request for the current user
 * with the old hash, and with the new hash in a NetParamsBean. ChangePswResultCallBack, built with
 * this fragment, handles the result.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.sdk.account.operator.VerifyPassword;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.account.validation.AccountValidator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

/**
 * 修改密码: passwords go to the server hashed, as the login sends them.
 */
public class ChangePswFragment extends MelteviaFragment {
    // hashed; the result callback stores it on the current user
    String newPassword;
    private EditText oldPasswordEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;

    public ChangePswFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_change_psw"), null);
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        ((AccountManagerFragmentActivity) activity).setTitleText(ResourceUtil.getString(getContext(), "txt_change_psw"));
        oldPasswordEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_old_pwd"));
        passwordEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_pwd"));
        confirmPasswordEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_confirm_pwd"));
        view.findViewById(ResourceUtil.getId(getContext(), "btn_confirm")).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A quick second tap is dropped so the request is not sent twice.
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // The old password only gets an empty check; the new one goes through AccountValidator
        // together with its confirmation.
        if (oldPassword.isEmpty()) {
            Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_hint_password"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AccountValidator.checkPasswordAndConfirm(getContext(), password, confirmPasswordEdit.getText().toString().trim())) {
            return;
        }
        // Assigned before the request is built, so it is already set when the callback reads it; a
        // later click overwrites it.
        newPassword = CryptogramUtil.encryptMD5(password);
        NetParamsBean netParamsBean = new NetParamsBean();
        netParamsBean.setNewPassword(newPassword);
        // Both passwords are sent as MD5 hashes of the trimmed text; typing " abc " hashes "abc".
        VerifyPassword verifyPassword = new VerifyPassword(SDKFunctionHelper.getInstance().getResponse().getUserInfo(),
                CryptogramUtil.encryptMD5(oldPassword), netParamsBean);
        verifyPassword.setCallBack(new ChangePswResultCallBack(this));
        verifyPassword.sendRequest();
    }
}
