/*
 * Runs the forget-password page. The confirm click stores the entered account on the shared SDK
 * response and sends a ForgetPassword request, then disables the button and starts a countdown on
 * the handler. The other clickable view opens the forget-account page. The countdown runnable and
 * both callbacks are built with this fragment, and formatEmail masks an address for display.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.sdk.account.operator.ForgetPassword;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

/**
 * 忘记密码: the server mails the password to the account's e-mail; the confirm button then waits 60 s.
 */
public class ForgetPwdFragment extends MelteviaFragment {
    /**
     * Seconds left before confirm is enabled again; stopCountdown puts it back to 60.
     */
    int countdown = 60;
    Button confirmButton;
    private EditText accountEdit;
    /**
     * Created once on the first send and then reused, so stopCountdown removes the same runnable
     * that was posted.
     */
    private Runnable countdownTask;

    public ForgetPwdFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_forget_pwd"), null);
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        ((AccountManagerFragmentActivity) activity).setTitleText(ResourceUtil.getString(getContext(), "txt_forget_pwd"));
        accountEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_account"));
        confirmButton = (Button) view.findViewById(ResourceUtil.getId(getContext(), "btn_confirm"));
        confirmButton.setOnClickListener(this);
        view.findViewById(ResourceUtil.getId(getContext(), "txt_forget_acc")).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        // Only the confirm button and the forget-account link use this listener, so any other view
        // opens the forget-account page.
        if (view != confirmButton) {
            proceeFragment(AccountManagerFragmentActivity.PAGE_FORGET_ACC);
            return;
        }
        String account = accountEdit.getText().toString().trim();
        if (account.isEmpty()) {
            Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_hint_account"), Toast.LENGTH_SHORT).show();
            return;
        }
        // ForgetPassword sends the account as NetParamsBean.exInfo
        NetParamsBean netParamsBean = new NetParamsBean();
        netParamsBean.setExInfo(account);
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        ForgetPassword forgetPassword = new ForgetPassword();
        forgetPassword.setCallBack(new ForgetPwdResultCallBack(this));
        forgetPassword.sendRequest();
        if (countdownTask == null) {
            countdownTask = new ForgetPwdCountdownRunnable(this);
        }
        confirmButton.setEnabled(false);
        // The button is disabled and the countdown posted as soon as the request is sent, without
        // waiting for its answer.
        handler.post(countdownTask);
    }

    final void stopCountdown() {
        // The posted task is removed first to stop the countdown; the count, enabled state and
        // label are then restored, so the next send starts from 60.
        handler.removeCallbacks(countdownTask);
        countdown = 60;
        confirmButton.setEnabled(true);
        confirmButton.setText(ResourceUtil.getStringId(getContext(), "txt_confirm"));
    }

    final void showTipDialog(String title, String content) {
        AlertDialogActivity.createAndShow(title, content, ResourceUtil.getString(getContext(), "txt_confirm"), new ForgetPwdConfirmCallBack(this));
    }

    //ab***@mail.com
    static String formatEmail(String email) {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }
}
