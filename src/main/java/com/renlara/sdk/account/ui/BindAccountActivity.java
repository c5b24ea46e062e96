/*
 * Shows which login types are already bound to the current user and starts a bind for those that
 * are not. initView wires three status buttons, all labelled txt_unbind, plus two back controls,
 * then calls loadBindStatus to request the bind list through BindThirdPartyOperator with a
 * BindAccountCallback holding this activity. updateBindStatus reads AccountManager's bind list and
 * greys out the matching buttons. onClick sends each tagged control to a bind flow or to dismiss.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.manager.AccountManager;
import com.renlara.sdk.account.operator.BindThirdPartyOperator;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;

public class BindAccountActivity extends MelteviaActivity {


    private TextView titleText;
    private LinearLayout roadLayout;
    private LinearLayout facebookLayout;
    private LinearLayout googleLayout;
    private RelativeLayout backLayout;
    private RelativeLayout closeLayout;
    private Button roadStatusButton;
    Button facebookStatusButton;
    Button googleStatusButton;


    /**
     * onClick casts each clicked view's tag to this enum; the close and back layouts both carry
     * BTN_BACK, so either one dismisses.
     */
    enum TAG {
        BTN_ROAD,
        BTN_FACEBOOK,
        BTN_GOOGLE,
        BTN_BACK,
    }


    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_bind");
    }

    @Override
    protected void initView() {

        View logoView = findViewById(ResourceUtil.getId(context, "img_logo"));
        logoView.setVisibility(View.GONE);
        closeLayout = (RelativeLayout) findViewById(ResourceUtil.getId(context, "layout_close"));
        closeLayout.setOnClickListener(this);
        closeLayout.setTag(TAG.BTN_BACK);

        backLayout = (RelativeLayout) this.findViewById(ResourceUtil.getId(context, "layout_back"));
        backLayout.setTag(TAG.BTN_BACK);
        backLayout.setOnClickListener(this);

        titleText = (TextView) this.findViewById(ResourceUtil.getId(context, "txt_title"));
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(ResourceUtil.getString(context, "cg_txt_bind"));

        roadLayout = (LinearLayout) this.findViewById(ResourceUtil.getId(context, "ll_account_road"));
        facebookLayout = (LinearLayout) this.findViewById(ResourceUtil.getId(context, "ll_account_facebook"));
        googleLayout = (LinearLayout) this.findViewById(ResourceUtil.getId(context, "ll_account_google"));

        roadStatusButton = (Button) this.findViewById(ResourceUtil.getId(context, "btn_bind_status_road"));
        facebookStatusButton = (Button) this.findViewById(ResourceUtil.getId(context, "btn_bind_status_facebook"));
        googleStatusButton = (Button) this.findViewById(ResourceUtil.getId(context, "btn_bind_status_google"));

        // All three start as unbound; only updateBindStatus changes them, so until the bind list
        // is applied every button stays clickable.
        roadStatusButton.setTag(TAG.BTN_ROAD);
        roadStatusButton.setOnClickListener(this);
        roadStatusButton.setText(ResourceUtil.getString(context,"txt_unbind"));

        facebookStatusButton.setTag(TAG.BTN_FACEBOOK);
        facebookStatusButton.setOnClickListener(this);
        facebookStatusButton.setText(ResourceUtil.getString(context,"txt_unbind"));

        googleStatusButton.setTag(TAG.BTN_GOOGLE);
        googleStatusButton.setOnClickListener(this);
        googleStatusButton.setText(ResourceUtil.getString(context,"txt_unbind"));
        // Called last so the buttons it may update already exist with their tags and default text.
        loadBindStatus();
    }

    @Override
    public void onClick(View v) {
        // Clicks for which CommonUtil.isDoubleClick returns true are dropped.
        if (!CommonUtil.isDoubleClick()) {
            TAG tag = (TAG) v.getTag();
            switch (tag) {
                case BTN_ROAD:
                    bindRoad();
                    break;
                case BTN_FACEBOOK:
                    bindFacebook();
                    break;
                case BTN_GOOGLE:
                    bindGoogle();
                    break;
                case BTN_BACK:
                    Log.d("btn_back", "");
                    dismiss();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Builds and shows the screen in one step, returning the instance so the caller can keep a
     * reference.
     */
    public static BindAccountActivity open(Context context) {
        BindAccountActivity activity = new BindAccountActivity(context);
        activity.show();
        return activity;
    }

    /**
     * Only marks buttons as bound and never resets them, so a type that leaves the list later
     * keeps its greyed button. Type 2 maps to facebookStatusButton, 4 to googleStatusButton and 0
     * to roadStatusButton; other types are ignored and repeats reapply the same state. Example: a
     * list with types 0 and 4 greys the road and google buttons and leaves facebook clickable.
     */
    final void updateBindStatus() {
        for (BindMsgBean msgBean : AccountManager.getInstance().getBindMsgList()) {

            if (msgBean.getAccountType() == 2) {//facebook

                // setClickable(false) stops further taps on this button from reaching onClick.
                facebookStatusButton.setClickable(false);
                facebookStatusButton.setText(ResourceUtil.getStringId(context, "txt_have_binded"));
                facebookStatusButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_shap_gray"));

            } else if (msgBean.getAccountType() == 4) {//google

                googleStatusButton.setClickable(false);
                googleStatusButton.setText(ResourceUtil.getStringId(context, "txt_have_binded"));
                googleStatusButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_shap_gray"));

            } else if (msgBean.getAccountType() == 0) {//自有账号

                roadStatusButton.setClickable(false);
                roadStatusButton.setText(ResourceUtil.getStringId(context, "txt_have_binded"));
                roadStatusButton.setBackgroundResource(ResourceUtil.getDrawableId(context, "cg_shap_gray"));

            }
        }
    }


    //facebook绑定
    private void bindFacebook() {
        // The login result goes to a BindAccountLoginCallBack holding this activity; this method
        // returns without waiting.
        AccountManager.getInstance().loginWithFacebook(context, new BindAccountLoginCallBack(this));
    }

    //google 绑定
    private void bindGoogle() {

        // Same pattern as bindFacebook, with a GoogleLoginResult as the receiver.
        AccountManager.getInstance().loginWithGoogle(context, new GoogleLoginResult(this));

    }

    //自有账号绑定
    private void bindRoad() {
        // Switches to the account-and-password form through jumpToActivity.
        jumpToActivity(new Bind7RoadActivity(context));
    }

    //初始化绑定状态
    private void loadBindStatus() {
        // The request is built for the user currently held in the SDK response, and its reply goes
        // to a BindAccountCallback holding this activity.
        BindThirdPartyOperator operator = new BindThirdPartyOperator(SDKFunctionHelper.getInstance().getResponse().getUserInfo());
        operator.setCallBack(new BindAccountCallback(this));
        operator.requestBindList();
    }

    public BindAccountActivity(Context context) {
        super(context);
    }

}
