/*
 * Shows a login-in-progress screen that starts the login itself when created and then reacts to
 * the outcome. onCreate reads the shared user info and net params from SDKFunctionHelper. It then
 * picks platform login, guest registration or account registration, and schedules a poll task.
 * Outcomes reach handleMessage, which either plays the welcome animation and later runs
 * jumpRunnable, or clears the login flag, shows an error toast and moves to another login screen.
 * Tapping the switch layout stops networking and returns to the login method screen.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.NetManager;
import com.renlara.manager.Response;
import com.renlara.sdk.account.EvveNixPlatform;
import com.renlara.sdk.account.config.ApiUrls;
import com.renlara.sdk.account.manager.PlatformManager;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;

public class LoginProgressActivity extends MelteviaActivity {
    private RelativeLayout dialogLayout;
    RelativeLayout loginSuccessLayout;
    String token;
    /**
     * handleMessage drops every message while this is false, so nothing is shown or navigated
     * until it is set.
     */
    boolean pollReady = false;
    /**
     * Volatile, so a value written on one thread is seen by another without locking; it starts at
     * -1, and onCreate sets it to 1 when there is no user info.
     */
    volatile int sendCode = -1;
    /**
     * Suffix of the "net_error_" string resource shown when handleMessage gets 1; for example, "0"
     * selects net_error_0.
     */
    String errorCode;
    String errorMessage;
    /**
     * showLoginSuccess runs this 2500 ms after the welcome animation starts.
     */
    Runnable jumpRunnable = new LoginSuccessRunnable(this);

    Response response;

    public LoginProgressActivity(Context context) {
        super(context);
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_login_progress");
    }

    @Override
    protected void initView() {
        ImageView imgLogo = (ImageView) (findViewById(ResourceUtil.getId(context, "img_logo")));
        int resid = ResourceUtil.getDrawableId(getContext(), "cg_logo");
        imgLogo.setImageResource(resid);
        RelativeLayout layout_switch = (RelativeLayout) (findViewById(ResourceUtil.getId(context, "layout_switch")));
        layout_switch.setTag(Buttons.LAYOUT_SWITCH);
        layout_switch.setOnTouchListener(this);
        dialogLayout = (RelativeLayout) (findViewById(ResourceUtil.getId(context, "rel_dialog")));
        TextView txt_password = (TextView) (findViewById(ResourceUtil.getId(context, "txt_password")));
        TextView txt_account = (TextView) (findViewById(ResourceUtil.getId(context, "txt_account")));
        RelativeLayout layout_pwd = (RelativeLayout) (findViewById(ResourceUtil.getId(context, "layout_pwd")));
        loginSuccessLayout = (RelativeLayout) (findViewById(ResourceUtil.getId(context, "layout_login_success")));
        TextView txt_name = (TextView) (findViewById(ResourceUtil.getId(getContext(), "txt_user_name")));
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        String displayName;
        // Unbound visitors (user type 0 with a bind state other than 1) get the visitor label and
        // a visible password hint; every other user loses the password row.
        if (0 == userInfo.getUserType() && userInfo.getBindState() != 1) {
            displayName = ResourceUtil.getString(context, "txt_vistor");
            txt_password.setVisibility(View.VISIBLE);
        } else {
            layout_pwd.setVisibility(View.GONE);
            // Account types 0, 1 and 8 show the user name, and any other type shows the nickname;
            // for example, type 2 displays getNickName().
            if ((1 != userInfo.getAccountType() && 0 != userInfo.getAccountType()) && 8 != userInfo.getAccountType()) {
                displayName = userInfo.getNickName();
            } else {
                displayName = userInfo.getUserName();
            }
        }
        txt_account.setText(displayName);
        txt_name.setText(displayName);
        // The success layout stays hidden until showLoginSuccess reveals it.
        loginSuccessLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void handleMessage(Message msg) {
        if (!pollReady) {
            return;
        }
        // 0 means success. 1 shows the error for errorCode and goes to LoginTwoActivity. -1 shows
        // a generic network error and goes back to LoginMethodActivity. Any other value does
        // nothing.
        switch (msg.what) {
            case 0:
                showLoginSuccess();
                break;
            case 1:
                SDKFunctionHelper.getInstance().setLogin(false);
                Toast.makeText(getContext(), ResourceUtil.getString(context, "net_error_" + errorCode), Toast.LENGTH_SHORT).show();
                jumpToActivity(new LoginTwoActivity(context));
                break;
            case -1:
                SDKFunctionHelper.getInstance().setLogin(false);
                Toast.makeText(getContext(), ResourceUtil.getString(context, "net_error"), Toast.LENGTH_SHORT).show();
                jumpToActivity(new LoginMethodActivity(context));
                break;
        }
    }

    @Override
    protected void onCreate(View content) {
        super.onCreate(content);
        // This is scheduled before the null check below, so the poll task runs three seconds later
        // even when onCreate returns early.
        handler.postDelayed(new LoginProgressPollTask(this), 3000L);
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
        // Without user info no request is made, and the result is recorded as code 1 with error
        // "0".
        if (userInfo == null) {
            sendCode = 1;
            errorCode = "0";
            return;
        }
        // Auto login and account types 0, 1 and 8 branch on ApiUrls.loginMode: 2 uses platform login, 1
        // registers as a guest, and any other mode starts nothing. All other accounts go to
        // registerLogin.
        if (netParamsBean.isAutoLogin() || userInfo.getAccountType() == 1 || userInfo.getAccountType() == 0 || userInfo.getAccountType() == 8) {
            if (ApiUrls.loginMode == 2) {
                loginWithPlatform();
            } else if (ApiUrls.loginMode == 1) {
                registerGuest();
            }
          return;
        }
        registerLogin();
    }

    /**
     * Makes the same register call as registerGuest, but with FirstLoginLogCallBack as the result
     * handler.
     */
    private void registerLogin() {
        LogUtils.e("registerLogin");
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        PlatformManager.getInstance().register(userInfo, new FirstLoginLogCallBack(this));
    }

    /**
     * Swaps the progress dialog for the success layout and plays the enter animation, then runs
     * jumpRunnable on the layout 2500 ms later.
     */
    private void showLoginSuccess() {
        loginSuccessLayout.setVisibility(View.VISIBLE);
        dialogLayout.setVisibility(View.INVISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), ResourceUtil.getAnimId(getContext(), "welecome_enter_anim"));
        loginSuccessLayout.startAnimation(animation);
        loginSuccessLayout.postDelayed(jumpRunnable, 2500L);
    }

    private void loginWithPlatform() {
        EvveNixPlatform.login(new LoginResultCallBack(this));
    }

    private enum Buttons {
        LAYOUT_SWITCH
    }

    /**
     * Builds the screen and calls show() before returning it.
     */
    public static LoginProgressActivity createAndShow(Context context) {
        LoginProgressActivity activity = new LoginProgressActivity(context);
        activity.show();
        return activity;
    }

    private void registerGuest() {
        LogUtils.e("guestRegister");
        UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
        PlatformManager.getInstance().register(userInfo, new FirstLoginResultCallBack(this));
    }

    @Override
    protected void click(View view) {
        // Stops network work through NetManager before switching back to the login method screen.
        if (view.getTag() == Buttons.LAYOUT_SWITCH) {
            NetManager.getInstance().stopNet();
            LogUtils.e(NetManager.getInstance().isStoped() + "");
            jumpToActivity(new LoginMethodActivity(context));
        }
    }
}
