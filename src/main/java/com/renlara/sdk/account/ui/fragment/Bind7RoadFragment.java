/*
 * Lets a user bind an account by typing a user name, a password and a confirmation. onClick
 * validates the three fields and writes the name and an MD5 hash of the password into the shared
 * SDK response's UserInfo. It then hands that UserInfo to AccountBinder.bindRegister with a
 * Bind7RoadResultCallback built on this fragment. The same handler toggles whether both password
 * fields show plain text. initViews, reached through onCreat, must run before any click, because
 * it finds the views, tags them with Buttons values and registers this fragment as their listener.
 */
package com.renlara.sdk.account.ui.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.helper.AccountBinder;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

/**
 * 
 * 绑定账号
 * 
 */
public class Bind7RoadFragment extends MelteviaFragment {

	private final String registerTagKey = "btn_register";
	private final String checkImageTagKey = "img_check";
	private final String checkLayoutTagKey = "layout_check";

	private EditText accountEdit;
	private EditText pwdEdit;
	private ImageView checkImage;
	private RelativeLayout checkLayout;
	private Button registerButton;
	private EditText confirmPwdEdit;

	/**
	 * Tags that tell onClick which view was pressed; initViews attaches only BTN_REGISTER and
	 * LAYOUT_CHECK. A listened view with no tag fails in the switch, and one with a tag of another
	 * type fails the cast.
	 */
	enum Buttons{
		BTN_REGISTER,LAYOUT_CHECK,LAYOUT_BACK,
	}
	
	public Bind7RoadFragment(MelteviaFragmentActivity activity) {
		super(activity);

	}

	@Override
	public void onClick(View view) {
		// Taps that CommonUtil.isDoubleClick reports as repeats are dropped, so one press cannot
		// start two bind requests.
		if(CommonUtil.isDoubleClick()){
			return;
		}
		switch ((Buttons)view.getTag()) {
		//注册
		case BTN_REGISTER:
			// Both objects come from the shared SDK response and are stored back on it before
			// binding, so later steps see the new name and password.
			UserInfo user = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
			NetParamsBean netParams = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
			String userName = accountEdit.getText().toString().trim();
			String pwd = pwdEdit.getText().toString().trim();
			String confirmPwd = confirmPwdEdit.getText().toString().trim();
			netParams.setThirdPartyId(userName);
			netParams.setUnionid(userName);
			// Checks run in order and only the first failure is shown as a toast. For example, a
			// five-character name such as abc12 fails the 6 to 50 length rule with txt_account_err
			// before the password is looked at.
			if(userName.equals("")){
				Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_hint_account"), Toast.LENGTH_SHORT).show();
			}else if(userName.length() >50 || userName.length() < 6 ||!CommonUtil.accountFormat(userName)){
				Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_account_err"), Toast.LENGTH_SHORT).show();
			}else if(pwd.equals("")){
				Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_hint_password"), Toast.LENGTH_SHORT).show();
			}else if (pwd.length()<6 || pwd.length() >20 ) {
				Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_password_err"), Toast.LENGTH_SHORT).show();
			}else if (!confirmPwd.equals(pwd)){
				Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "two_psw_unlike"), Toast.LENGTH_SHORT).show();
			}else {
				
				// Only the MD5 hash from CryptogramUtil is put in UserInfo; the typed password is
				// not kept.
				user.setAccountType(0);
				user.setUserName(userName);
				user.setPassword(CryptogramUtil.encryptMD5(pwd));
				SDKFunctionHelper.getInstance().getResponse().setUserInfo(user);
				SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParams);
				
				bindAccount(user);
			}
			
			break;
			//是否显示密码
		case LAYOUT_CHECK:
			// The check image's visibility holds the toggle state, and visible means the passwords
			// are shown. initViews hides it, so the first tap takes the else branch and reveals
			// both fields.
			if (checkImage.getVisibility() == View.VISIBLE) {
				checkImage.setVisibility(View.INVISIBLE);
				pwdEdit.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
				confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			} else {
				checkImage.setVisibility(View.VISIBLE);
				pwdEdit.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
				confirmPwdEdit.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());
			}
			break;

		default:
			break;
		}
	}
	
	
	@Override
	public void onCreat(View view) {
		super.onCreat(view);
		initViews(view);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater) {
		// Inflates cg_activity_bind_road, found by name through ResourceUtil, with no parent view.
		return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_activity_bind_road"), null);
	}

	private void initViews(View view) {
		accountEdit = (EditText) findViewById(ResourceUtil.getId(getContext(), "edit_account"));
		pwdEdit = (EditText) findViewById(ResourceUtil.getId(getContext(), "edit_pwd"));
		confirmPwdEdit = (EditText) findViewById(ResourceUtil.getId(getContext(), "edit_confirm_pwd"));
		checkImage = (ImageView) findViewById(ResourceUtil.getId(getContext(), "img_check"));
		checkLayout = (RelativeLayout) findViewById(ResourceUtil.getId(getContext(), "layout_check"));
		registerButton = (Button) findViewById(ResourceUtil.getId(getContext(), "btn_register"));

		registerButton.setTag(Buttons.BTN_REGISTER);
		
		checkLayout.setTag(Buttons.LAYOUT_CHECK);

		registerButton.setOnClickListener(this);
		checkLayout.setOnClickListener(this);

		checkImage.setVisibility(View.INVISIBLE);
		
		// Sets the button label at runtime from the txt_confirm_bind string.
		registerButton.setText(ResourceUtil.getString(getContext(), "txt_confirm_bind"));

	}
	
	private void bindAccount(UserInfo userInfo){
		AccountBinder.getInstance().bindRegister(userInfo, new Bind7RoadResultCallback(this));
	}

	/**
	 * Clears the task back to PAGE_BIND_ACCOUNT, then sets the static bindState to 2. It is
	 * package-private, so classes in this package can end the flow.
	 */
	final void finishBinding() {
		clearTaskAndback(AccountManagerFragmentActivity.PAGE_BIND_ACCOUNT);
		AccountManagerFragmentActivity.bindState = 2;
	}

}
