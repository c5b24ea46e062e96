/*
 * Binds an email address to the current user in two steps. A get-code tap checks the email format,
 * asks ValidateCodeHelper to send a code by email and starts a resend countdown. A confirm tap
 * checks the format again and passes the user, the email and the typed code to EmailBindHelper.
 * Results arrive through SendCodeResultCallBack and BindResultCallBack, both built with this
 * fragment, as is CountdownRunnable. The countdown and getCodeButton fields are package-visible,
 * and stopCountdown resets both.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.sdk.account.helper.EmailBindHelper;
import com.renlara.sdk.account.helper.ValidateCodeHelper;
import com.renlara.sdk.account.operator.GetValidateCode;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;
import com.renlara.widget.MelteviaInnerFragment;

public class BindFragmentOne extends MelteviaFragment {

	Button getCodeButton;
	private EditText emailEdit;
	private EditText codeEdit;
	private Button confirmButton;
	/**
	 * Countdown value; it starts at 60 and stopCountdown puts it back to 60.
	 */
	int countdown = 60;
	/**
	 * Created once and reused, so stopCountdown removes the same instance that was posted.
	 */
	private Runnable countdownTask;
	
	enum TAGS{
		GET_CODE,CONFIRM,BACK,CLOSE,
	}

	public BindFragmentOne(MelteviaFragmentActivity fragmentActivity, MelteviaInnerFragment melteviaInnerFragment) {
		super(fragmentActivity, melteviaInnerFragment);
	}

	@Override
	public void onClick(View view) {
		if(CommonUtil.isDoubleClick()){
			return;
		}
			
			// Only views tagged in initViews reach this switch; BACK and CLOSE have no case here.
			switch ((TAGS)view.getTag()) {
		case CONFIRM:
			bindEmail(emailEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
			break;
		case GET_CODE:
			sendEmailCode(emailEdit.getText().toString().trim());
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
		return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_activity_email"), null);
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
	}
	
	final void showTipDialog(String title,String msg){
		// Goes through runOnUiThread, so callers off the UI thread can show the dialog too.
		activity.getContext().runOnUiThread(new ShowDialogRunnable(
				this,title,msg));
	}

	private void initViews(View view) {
		emailEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_email"));
		codeEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_email_code"));
		getCodeButton = (Button) view.findViewById(ResourceUtil.getId(getContext(), "btn_get_code"));
		confirmButton = (Button) view.findViewById(ResourceUtil.getId(getContext(), "btn_email_confirm"));
		confirmButton.setText(ResourceUtil.getStringId(getContext(), "cg_txt_confirm"));
		getCodeButton.setOnClickListener(this);
		getCodeButton.setTag(TAGS.GET_CODE);
		confirmButton.setOnClickListener(this);
		confirmButton.setTag(TAGS.CONFIRM);

	}
	//开始倒计时
	private void startCountdown() {
		if (countdownTask == null) {
			countdownTask = new CountdownRunnable(this);
		}
		// The task is posted at once, and the button is disabled so no second code request can
		// start during the countdown.
		handler.post(countdownTask);
		getCodeButton.setEnabled(false);//倒计时中 验证按钮不可点击
	}


	//发送邮箱验证码
	private void sendEmailCode(String email){
		if(!CommonUtil.emailFormat(email)){    
			Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_input_valid_email"), Toast.LENGTH_SHORT).show();
			return ;
		}else {      
			// The countdown starts as soon as the request is sent, without waiting for
			// SendCodeResultCallBack.
			ValidateCodeHelper.getInstance().sendCode(email, GetValidateCode.Type.EMAIL,new SendCodeResultCallBack(this));//获取验证码
			startCountdown();
		}
	}
	
	//绑定邮件接口 （邮件、验证码）
	private void bindEmail(String email,String code){
		if(!CommonUtil.emailFormat(email)){      
			Toast.makeText(getContext(), ResourceUtil.getStringId(getContext(), "txt_input_valid_email"), Toast.LENGTH_SHORT).show();
			return ;
		}else {
			// Only the email format is checked here, and the code is passed on as typed.
			EmailBindHelper.getInstance().bind(SDKFunctionHelper.getInstance().getResponse().getUserInfo(), email, code, new BindResultCallBack(this));

		}
	}
	//重置倒计时
 	final void stopCountdown() {
		// removeCallbacks is skipped when no countdown has started, but the button is still
		// re-enabled and relabelled. This means the method can be called before any countdown
		// runs.
		if(countdownTask != null)
		handler.removeCallbacks(countdownTask);
		getCodeButton.setEnabled(true);
		countdown = 60;
		getCodeButton.setText(getContext().getString(ResourceUtil.getStringId(getContext(), "txt_get_vifery")));
	}


}
