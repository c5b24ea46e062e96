/*
 * Collects an account name and password on a reused register layout, checks them, and binds them
 * to the current user through AccountBinder. initView looks up the views, tags each clickable one
 * with a Buttons value and sends its clicks to onClick, which switches on that tag. The confirm
 * path fills the UserInfo and NetParamsBean taken from the SDKFunctionHelper response, sets both
 * back on it, then passes the UserInfo to registerAccount. The close control opens a new
 * BindAccountActivity.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.helper.AccountBinder;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;

public class Bind7RoadActivity extends MelteviaActivity {
    /**
     * Resource entry names resolved through ResourceUtil in initView; they must match ids present
     * in the cg_activity_register layout.
     */
    private final String registerButtonName = "btn_register";
    private final String checkImageName = "img_check";
    private final String checkLayoutName = "layout_check";
    private final String closeLayoutName = "layout_close";
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private Button registerButton;
    private ImageView checkImage;
    private RelativeLayout checkLayout;
    private RelativeLayout closeLayout;

    @Override
    protected int createView() {
        // The register layout is reused for binding; initView hides its title and back control and
        // relabels the button.
        return ResourceUtil.getLayoutId(context, "cg_activity_register");
    }

    @Override
    protected void initView() {
        ImageView logoImage = (ImageView) findViewById(ResourceUtil.getId(getContext(), "img_logo"));
        logoImage.setImageResource(ResourceUtil.getDrawableId(getContext(), "cg_logo"));
        logoImage.setVisibility(View.VISIBLE);

        findViewById(ResourceUtil.getId(context, "txt_title")).setVisibility(View.GONE);
        findViewById(ResourceUtil.getId(context, "layout_back")).setVisibility(View.GONE);
        accountEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_account"));
        passwordEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_pwd"));
        confirmPasswordEdit = (EditText) findViewById(ResourceUtil.getId(context, "edit_confirm_pwd"));
        checkImage = (ImageView) findViewById(ResourceUtil.getId(context, checkImageName));
        checkLayout = (RelativeLayout) findViewById(ResourceUtil.getId(context, checkLayoutName));
        registerButton = (Button) findViewById(ResourceUtil.getId(context, registerButtonName));
        closeLayout = (RelativeLayout) findViewById(ResourceUtil.getId(context, closeLayoutName));

        // onClick casts the tag to Buttons and switches on it, so a view given this activity as
        // listener without one of these tags makes the switch throw NullPointerException.
        registerButton.setTag(Buttons.BTN_REGISTER);
        checkLayout.setTag(Buttons.LAYOUT_CHECK);
        closeLayout.setTag(Buttons.LAYOUT_BACK);

        registerButton.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        // The checkmark's visibility is the only record of whether passwords are shown;
        // LAYOUT_CHECK reads it back, so starting invisible means the first tap reveals them.
        checkImage.setVisibility(View.INVISIBLE);

        registerButton.setText(ResourceUtil.getString(context, "txt_confirm_bind"));
    }

    enum Buttons {
        BTN_REGISTER,
        LAYOUT_CHECK,
        LAYOUT_BACK
    }

    @Override
    public void onClick(View v) {
        // Clicks for which CommonUtil.isDoubleClick returns true are dropped without any action.
        if (!CommonUtil.isDoubleClick()) {
            Buttons tags = (Buttons) v.getTag();
            switch (tags) {
                case BTN_REGISTER:
                    UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
                    NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
                    // Trimming keeps surrounding spaces out of the length limits: "  abc123 " is
                    // checked as the 6-character abc123.
                    String account = accountEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString().trim();
                    String confirmPassword = confirmPasswordEdit.getText().toString().trim();

                    // Set before the checks below, so the bean holds the typed account even when a
                    // check rejects it.
                    netParamsBean.setThirdPartyId(account);
                    netParamsBean.setUnionid(account);

                    // Each failed check shows one toast and breaks out of the switch, so only the
                    // first problem is reported, in this order: empty account, account length 6–50
                    // and format, empty password, password length 6–20, mismatch.
                    if (account.equals("")) {
                        Toast.makeText(context, ResourceUtil.getStringId(context, "txt_hint_account"), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Example: "abc" has length 3, so it fails here with txt_account_err before
                    // any password check runs.
                    if (account.length() > 50 || account.length() < 6 || !CommonUtil.accountFormat(account)) {
                        Toast.makeText(context, ResourceUtil.getStringId(context, "txt_account_err"), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (password.equals("")) {
                        Toast.makeText(context, ResourceUtil.getStringId(context, "txt_hint_password"), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (password.length() < 6 || password.length() > 20) {
                        Toast.makeText(context, ResourceUtil.getStringId(context, "txt_password_err"), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Compared after trimming, so "secret1 " and "secret1" count as equal.
                    if (!confirmPassword.equals(password)) {
                        Toast.makeText(context, ResourceUtil.getStringId(context, "two_psw_unlike"), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    int accountType;
                    // Type 1 marks an email-shaped account and stores it as the email; any other
                    // account becomes type 0 with the email set to an empty string.
                    if (CommonUtil.emailFormat(account)) {
                        userInfo.setEmail(account);
                        accountType = 1;
                    } else {
                        accountType = 0;
                        userInfo.setEmail("");
                    }

                    //设置账号与密码
                    userInfo.setAccountType(accountType);
                    userInfo.setUserName(account);
                    // Only the encryptMD5 result of the trimmed password is put on UserInfo, not
                    // the typed text.
                    userInfo.setPassword(CryptogramUtil.encryptMD5(password));

                    //写回 SDK 响应数据
                    SDKFunctionHelper.getInstance().getResponse().setUserInfo(userInfo);
                    SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);

                    // The outcome goes to a Bind7RoadCallback built with this activity; this
                    // method does not wait for it.
                    registerAccount(userInfo);
                    break;
                case LAYOUT_CHECK:
                    // A visible checkmark means passwords are shown, so a tap masks both fields;
                    // otherwise it reveals both, keeping the two fields in step.
                    if (checkImage.getVisibility() == View.VISIBLE) {
                        checkImage.setVisibility(View.INVISIBLE);
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        checkImage.setVisibility(View.VISIBLE);
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;
                case LAYOUT_BACK:
                    // Goes back by opening a fresh BindAccountActivity through jumpToActivity.
                    jumpToActivity(new BindAccountActivity(context));
                    break;
                default:
                    break;
            }
        }
    }

    private void registerAccount(UserInfo userInfo) {
        AccountBinder.getInstance().bindRegister(userInfo, new Bind7RoadCallback(this));
    }

    public Bind7RoadActivity(Context context) {
        super(context);
    }
}
