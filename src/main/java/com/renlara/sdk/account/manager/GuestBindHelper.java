/*
 * Starts account binding for the signed-in user: a guest sees a warning dialog first, any other
 * user type opens the bind screen directly, and nothing happens when no user is signed in.
 */
package com.renlara.sdk.account.manager;

import android.app.Activity;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.sdk.account.ui.BindAccountActivity;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.util.ConstantUtil;

public class GuestBindHelper {

    private static GuestBindHelper instance;
    private Activity activity;

    private GuestBindHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity from the first call is kept for the life of the instance; activities passed
     * later are ignored.
     */
    public static GuestBindHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new GuestBindHelper(activity);
        }
        return instance;
    }

    //显示游客绑定提示
    private void showGuestBindDialog() {
        AlertDialogActivity.createAndShow(
                ResourceUtil.getString(activity, "txt_warn"),
                ResourceUtil.getString(activity, "txt_desc_guest_bind"),
                ResourceUtil.getString(activity, "txt_cancel"),
                ResourceUtil.getString(activity, "txt_confirm"),
                new GuestBindCallBack(this));
    }

    /**
     * The user comes from the current SDK response each time, so a login made after creation is
     * seen.
     */
    public void bindAccount() {
        if (SDKFunctionHelper.getInstance().getResponse().getUserInfo() != null) {
            if (SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserType() == ConstantUtil.USER_TYPE_VISTOR) {
                //如果是游客,显示提示
                showGuestBindDialog();
            } else {
                //直接跳转绑定页面
                BindAccountActivity.open(activity);
            }
        }
    }
}
