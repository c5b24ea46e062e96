/*
 * Main page of the user center: shows the current user's name, opens the other account pages,
 * switches account, and offers a visitor a form to become a formal account. onCreat finds the
 * views, tags six buttons with a Buttons value and fills them through showUser, which onRefresh
 * and VisitorBindCallBack call again. onClick dispatches on the tag. bindVisitor writes the form's
 * entries into the shared NetParamsBean and reaches continueAfterBindEmail either at once or after
 * an e-mail confirmation dialog; continueAfterBindEmail then sends BindVisitor.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.operator.BindVisitor;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.account.validation.AccountValidator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

/**
 * 用户中心首页: the account, links to the other pages, switch account, and for a visitor an account
 * name + password (+ e-mail) form that makes the visitor a formal account.
 */
public class UserCenterFragment extends MelteviaFragment {
    private TextView userNameText;
    private View visitorLayout;
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText emailEdit;

    /**
     * Each value is the tag of one button, so one onClick serves all six.
     */
    enum Buttons {
        BIND_ACCOUNT,
        BIND_EMAIL,
        CHANGE_PSW,
        ORDER_HISTORY,
        SWITCH,
        BIND_VISITOR
    }

    public UserCenterFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_user_center"), null);
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        userNameText = (TextView) view.findViewById(ResourceUtil.getId(getContext(), "txt_user_name"));
        visitorLayout = view.findViewById(ResourceUtil.getId(getContext(), "layout_visitor"));
        accountEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_account"));
        passwordEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_pwd"));
        emailEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_email"));
        setButton(view, "btn_bind_account", Buttons.BIND_ACCOUNT);
        setButton(view, "btn_bind_email", Buttons.BIND_EMAIL);
        setButton(view, "btn_change_pwd", Buttons.CHANGE_PSW);
        setButton(view, "btn_order_history", Buttons.ORDER_HISTORY);
        setButton(view, "btn_switch", Buttons.SWITCH);
        setButton(view, "btn_bind_visitor", Buttons.BIND_VISITOR);
        showUser();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showUser();
    }

    private void setButton(View view, String id, Buttons tag) {
        View button = view.findViewById(ResourceUtil.getId(getContext(), id));
        // onClick reads the tag back and casts it to Buttons, so any view that gets this fragment
        // as its click listener needs such a tag.
        button.setTag(tag);
        button.setOnClickListener(this);
    }

    final void showUser() {
        ((AccountManagerFragmentActivity) activity).setTitleText(ResourceUtil.getString(getContext(), "txt_user_center"));
        // Reads the user from the shared SDK response on each call instead of keeping a copy, so
        // after VisitorBindCallBack replaces the user info this shows the new state.
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        userNameText.setText(userInfo.getUserName());
        // User type 0 marks a visitor, and only then is the bind form shown; any other type hides
        // it and it takes no layout space.
        visitorLayout.setVisibility(userInfo.getUserType() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // CommonUtil keeps one static last-click time, so a second tap within 500 ms on any
        // guarded button is dropped.
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        switch ((Buttons) view.getTag()) {
            case BIND_ACCOUNT:
                proceeFragment(AccountManagerFragmentActivity.PAGE_BIND_ACCOUNT);
                break;
            case BIND_EMAIL:
                proceeFragment(AccountManagerFragmentActivity.PAGE_BIND_EMAIL);
                break;
            case CHANGE_PSW:
                proceeFragment(AccountManagerFragmentActivity.PAGE_CHANGE_PSW);
                break;
            case ORDER_HISTORY:
                proceeFragment(AccountManagerFragmentActivity.PAGE_ORDER_HISTORY);
                break;
            case SWITCH:
                ((AccountManagerFragmentActivity) activity).close();
                handler.post(new SwitchSuccessTask(this));
                break;
            case BIND_VISITOR:
                bindVisitor();
                break;
        }
    }

    private void bindVisitor() {
        // All three entries are trimmed, so spaces around the account, password or e-mail are
        // neither checked nor stored.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();
        // When validation fails, nothing is written to NetParamsBean and no request is made.
        if (!AccountValidator.checkAccountAndPassword(getContext(), account, password)) {
            return;
        }
        NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
        netParamsBean.setBindAccountName(account);
        // Only the MD5 hex of the password goes into NetParamsBean, never the typed text.
        netParamsBean.setNewPassword(CryptogramUtil.encryptMD5(password));
        if (email.isEmpty()) {
            // Clears any e-mail left from an earlier attempt, so bindEmail holds no stale address.
            netParamsBean.setBindEmail("");
            continueAfterBindEmail();
        } else if (!CommonUtil.emailFormat(email)) {
            // A malformed e-mail stops here, but the account name and password hash set above stay
            // in NetParamsBean.
            Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_input_valid_email"), Toast.LENGTH_SHORT).show();
        } else {
            // A well-formed e-mail first needs the user's confirmation: the dialog shows the
            // address after the question text, and BindEmailCallback takes the next step.
            AlertDialogActivity.createAndShow(ResourceUtil.getString(getContext(), "txt_warn"),
                    ResourceUtil.getString(getContext(), "txt_bind_email_ask") + email,
                    ResourceUtil.getString(getContext(), "txt_cancel"),
                    ResourceUtil.getString(getContext(), "txt_confirm"),
                    new BindEmailCallback(this, email));
        }
    }

    //游客绑定账号 (the e-mail, if any, is in NetParamsBean.bindEmail)
    final void continueAfterBindEmail() {
        // The request is built from the current user info, and its result goes to
        // VisitorBindCallBack.
        BindVisitor bindVisitor = new BindVisitor(SDKFunctionHelper.getInstance().getResponse().getUserInfo());
        bindVisitor.setCallBack(new VisitorBindCallBack(this));
        bindVisitor.sendRequest();
    }
}
