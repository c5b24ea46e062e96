/*
 * Hosts the user center and its related pages, showing one fragment at a time. open stores the
 * first page, the caller's callback and a cleared bindChanged in static fields, then builds and
 * shows the screen. onCreate loads that first page, and createFragemnt maps each page index to its
 * fragment. Pages cast their host to this class to set the title. Closing dismisses the screen and
 * tells the open callback whether an account was bound.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.router.service.IOpenPersonalCenterCallBack;
import com.renlara.sdk.account.ui.fragment.AccountBindFragment;
import com.renlara.sdk.account.ui.fragment.Bind7RoadFragment;
import com.renlara.sdk.account.ui.fragment.BindMainFragment;
import com.renlara.sdk.account.ui.fragment.ChangePswFragment;
import com.renlara.sdk.account.ui.fragment.ForgetAccFragment;
import com.renlara.sdk.account.ui.fragment.ForgetPwdFragment;
import com.renlara.sdk.account.ui.fragment.OrderHistoryFragment;
import com.renlara.sdk.account.ui.fragment.UserCenterFragment;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

/**
 * 用户中心 (and the forget-password page): one page at a time in layout_fragment, by page index.
 */
public class AccountManagerFragmentActivity extends MelteviaFragmentActivity {
    /**
     * Page indexes used by open and proceeFragment; createFragemnt maps each one to a single
     * fragment.
     */
    public static final int PAGE_USER_CENTER = 1;
    public static final int PAGE_BIND_EMAIL = 2;
    public static final int PAGE_CHANGE_PSW = 3;
    public static final int PAGE_ORDER_HISTORY = 4;
    public static final int PAGE_FORGET_PWD = 5;
    public static final int PAGE_BIND_ACCOUNT = 6;
    public static final int PAGE_BIND_ROAD = 7;
    public static final int PAGE_FORGET_ACC = 8;

    // set when an account was bound here; reported to the open callback as 0 on close
    public static boolean bindChanged;
    public static int bindState;
    // set before construction, as the base constructor builds the screen
    private static int firstPage;
    /**
     * Static, so a later open replaces it; close clears it after answering once.
     */
    private static IOpenPersonalCenterCallBack openCallBack;
    private TextView titleText;

    enum Buttons {
        LAYOUT_BACK,
        LAYOUT_CLOSE
    }

    public static void open(Context context, int page, IOpenPersonalCenterCallBack callBack) {
        firstPage = page;
        openCallBack = callBack;
        // Reset on each open so a bind from an earlier visit is not reported again.
        bindChanged = false;
        new AccountManagerFragmentActivity(context).show();
    }

    public AccountManagerFragmentActivity(Context context) {
        super(context);
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_account_manager");
    }

    @Override
    protected int fragmentLayout() {
        return ResourceUtil.getId(context, "layout_fragment");
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(ResourceUtil.getId(context, "txt_title"));
        View back = findViewById(ResourceUtil.getId(context, "layout_back"));
        back.setTag(Buttons.LAYOUT_BACK);
        back.setOnClickListener(this);
        View close = findViewById(ResourceUtil.getId(context, "layout_close"));
        close.setTag(Buttons.LAYOUT_CLOSE);
        close.setOnClickListener(this);
    }

    @Override
    protected void onCreate(View content) {
        super.onCreate(content);
        // Loads the page chosen in open once the base setup has run.
        proceeFragment(firstPage);
    }

    @Override
    protected MelteviaFragment createFragemnt(int index) {
        switch (index) {
            case PAGE_USER_CENTER:
                return new UserCenterFragment(this);
            case PAGE_BIND_EMAIL:
                return new BindMainFragment(this);
            case PAGE_CHANGE_PSW:
                return new ChangePswFragment(this);
            case PAGE_ORDER_HISTORY:
                return new OrderHistoryFragment(this);
            case PAGE_FORGET_PWD:
                return new ForgetPwdFragment(this);
            case PAGE_BIND_ACCOUNT:
                return new AccountBindFragment(this);
            case PAGE_BIND_ROAD:
                return new Bind7RoadFragment(this);
            case PAGE_FORGET_ACC:
                return new ForgetAccFragment(this);
        }
        // Any index outside 1 to 8 gets no fragment.
        return null;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isDoubleClick()) {
            return;
        }
        if (v.getTag() == Buttons.LAYOUT_BACK) {
            // Back passes the opening page to clearTaskAndback; the only other view using this
            // listener is the close control.
            clearTaskAndback(firstPage);
        } else {
            close();
        }
    }

    public void close() {
        dismiss();
        if (openCallBack != null) {
            // Reports 0 when an account was bound during this visit, otherwise 1. The callback is
            // then dropped, so a second close reports nothing; a null callback, as the
            // forget-password link passes, is skipped.
            openCallBack.onSuccess(bindChanged ? 0 : 1);
            openCallBack = null;
        }
    }
}
