/*
 * Registers a new account from account, password and confirmation fields. The check control
 * switches both password fields between plain and masked text, and the check image's visibility is
 * the only record of which state is active. register validates the input and builds a UserInfo
 * with an MD5 password, taking the account type and e-mail from the account's format. It then
 * resets the request parameters on the shared SDK response and passes the user to PlatformManager
 * with a RegisterResultCallBack tied to this screen.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.manager.PlatformManager;
import com.renlara.sdk.account.validation.AccountValidator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;

/**
 * 注册账号 (layout shared with Bind7RoadActivity); a registered account goes on to LoginProgressActivity.
 */
public class RegisterActivity extends MelteviaActivity {
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private ImageView checkImage;

    enum Buttons {
        BTN_REGISTER,
        LAYOUT_CHECK,
        LAYOUT_BACK
    }

    // from: 1 when opened from the login method screen (its only caller), where back returns
    public RegisterActivity(Context context, int from) {
        super(context);
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_register");
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ResourceUtil.getId(context, "img_logo"))).setImageResource(ResourceUtil.getDrawableId(context, "cg_logo"));
        ((TextView) findViewById(ResourceUtil.getId(context, "txt_title"))).setText(ResourceUtil.getString(context, "txt_register"));
        accountEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_account"));
        passwordEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_pwd"));
        confirmPasswordEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_confirm_pwd"));
        checkImage = (ImageView) findViewById(ResourceUtil.getId(context, "img_check"));
        // Starts hidden; LAYOUT_CHECK reads this visibility as the current shown-or-masked state
        // of the passwords.
        checkImage.setVisibility(View.INVISIBLE);
        setButton("btn_register", Buttons.BTN_REGISTER);
        setButton("layout_check", Buttons.LAYOUT_CHECK);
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
            case BTN_REGISTER:
                register();
                break;
            case LAYOUT_CHECK:
                // show is true when the image was hidden: the image appears and both fields show
                // plain text, and a second tap masks both again.
                boolean show = checkImage.getVisibility() != View.VISIBLE;
                checkImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                passwordEdit.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                confirmPasswordEdit.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case LAYOUT_BACK:
                jumpToActivity(new LoginMethodActivity(context));
                break;
        }
    }

    private void register() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();
        // || stops at the first failure, so the confirmation is checked only after the account and
        // password pass.
        if (!AccountValidator.checkAccountAndPassword(context, account, password)
                || !AccountValidator.checkPasswordAndConfirm(context, password, confirmPassword)) {
            return;
        }
        boolean isEmail = CommonUtil.emailFormat(account);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(account);
        // Only the MD5 hash of the trimmed password is kept on the user.
        userInfo.setPassword(CryptogramUtil.encryptMD5(password));
        userInfo.setAccountType(isEmail ? 1 : 0);
        userInfo.setEmail(isEmail ? account : "");
        // Replaced before the request so no parameters from an earlier request are sent with it.
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(new NetParamsBean());
        // The outcome goes to RegisterResultCallBack, which holds this screen.
        PlatformManager.getInstance().register(userInfo, new RegisterResultCallBack(this));
    }
}
