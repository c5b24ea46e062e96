/*
 * Signs in with an account and password. initView loads the saved accounts into a list that can be
 * shown under the account field, and tags each button with an enum value for onClick. login either
 * reuses the picked account as stored or builds a new UserInfo from validated, hashed input. It
 * puts that user and a fresh NetParamsBean on the shared SDK response, sets the login mode and
 * hands over to LoginProgressActivity.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.config.ApiUrls;
import com.renlara.sdk.account.helper.UserInfoHelper;
import com.renlara.sdk.account.ui.adapter.AccountListView;
import com.renlara.sdk.account.validation.AccountValidator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号密码登录: the saved accounts can be picked from a drop-down; the login itself runs on
 * LoginProgressActivity.
 */
public class LoginTwoActivity extends MelteviaActivity implements AccountListView.OnEmptyListener {
    /**
     * While this is null, or once the fields no longer match it, login treats the input as newly
     * typed.
     */
    UserInfo selectedUserInfo;
    List userInfoList;
    EditText accountView;
    EditText passwordView;
    View accountDropdown;
    View clearIcon;

    enum Buttons {
        BTN_LOGIN,
        IMG_DROPDOWN,
        IMG_CLEAR,
        TXT_FORGET_PWD,
        LAYOUT_BACK
    }

    public LoginTwoActivity(Context context) {
        super(context);
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_login_two");
    }

    @Override
    protected void initView() {
        accountView = (EditText) findViewById(ResourceUtil.getId(context, "edit_account"));
        passwordView = (EditText) findViewById(ResourceUtil.getId(context, "edit_pwd"));
        clearIcon = findViewById(ResourceUtil.getId(context, "img_clear"));
        passwordView.setOnFocusChangeListener(new LoginTwoFocusListener(this));
        userInfoList = UserInfoHelper.getInstance().getUserInfoList(context);
        // An empty list is used when nothing is saved, so the adapter is never given null to
        // count.
        if (userInfoList == null) {
            userInfoList = new ArrayList();
        }
        ListView accountList = (ListView) findViewById(ResourceUtil.getId(context, "lv_accounts"));
        accountList.setAdapter(new AccountListView(context, userInfoList, this));
        accountList.setOnItemClickListener(new LoginTwoAccountSelectListener(this));
        // The list view itself is the drop-down: IMG_DROPDOWN shows and hides it, and onEmpty
        // hides it.
        accountDropdown = accountList;
        setButton("btn_login", Buttons.BTN_LOGIN);
        setButton("img_dropdown", Buttons.IMG_DROPDOWN);
        setButton("img_clear", Buttons.IMG_CLEAR);
        setButton("txt_forget_pwd", Buttons.TXT_FORGET_PWD);
        setButton("layout_back", Buttons.LAYOUT_BACK);
    }

    private void setButton(String id, Buttons tag) {
        View view = findViewById(ResourceUtil.getId(context, id));
        view.setTag(tag);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        switch ((Buttons) v.getTag()) {
            case BTN_LOGIN:
                login();
                break;
            case IMG_DROPDOWN:
                // Toggles the list: VISIBLE becomes GONE, and any other state becomes VISIBLE.
                accountDropdown.setVisibility(accountDropdown.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case IMG_CLEAR:
                passwordView.setText("");
                break;
            case TXT_FORGET_PWD:
                // With a null callback, nothing is reported back when that page closes.
                AccountManagerFragmentActivity.open(context, AccountManagerFragmentActivity.PAGE_FORGET_PWD, null);
                break;
            case LAYOUT_BACK:
                jumpToActivity(new LoginMethodActivity(context));
                break;
        }
    }

    @Override
    public void onEmpty() {
        accountDropdown.setVisibility(View.GONE);
    }

    private void login() {
        String account = accountView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();
        UserInfo userInfo = selectedUserInfo;
        // a picked account shows its stored (already hashed) password; anything typed is checked and hashed
        if (userInfo == null || !account.equals(userInfo.getUserName()) || !password.equals(userInfo.getPassword())) {
            // Only typed input is validated. For example, picking "player01" and then changing the
            // password breaks the match, so the new text goes through validation and MD5.
            if (!AccountValidator.checkAccountAndPassword(context, account, password)) {
                return;
            }
            userInfo = new UserInfo();
            userInfo.setUserName(account);
            userInfo.setPassword(CryptogramUtil.encryptMD5(password));
            userInfo.setAccountType(CommonUtil.emailFormat(account) ? 1 : 0);
        }
        SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
        // A fresh NetParamsBean replaces whatever parameters an earlier request left on the shared
        // response.
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(new NetParamsBean());
        // Set before the jump so LoginProgressActivity starts with mode 2 already in place.
        ApiUrls.loginMode = 2;
        jumpToActivity(new LoginProgressActivity(context));
    }
}
