/*
 * Shows the account kinds the signed-in user can link and keeps each row's linked state current.
 * initViews seeds three placeholder rows in fixed slots (type 2 at index 0, type 4 at 1, type 0 at
 * 2), and requestBindStatus then asks the server for the real list, which refreshBindList swaps
 * into those slots. A tap is routed by account type either to another page or to a third-party
 * login. A successful login reaches onBindLoginSuccess, which binds the new credentials to the
 * current user id; onBindSuccess then marks the row bound. showNetError opens a dialog whose
 * confirm button repeats the status request.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.helper.CallBackHelper;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.manager.Response;
import com.renlara.sdk.account.bean.BindMsgBean;
import com.renlara.sdk.account.helper.AccountBinder;
import com.renlara.sdk.account.manager.AccountManager;
import com.renlara.sdk.account.operator.BindThirdPartyOperator;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.account.ui.adapter.BindAccountAdapter;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * this fragment show all kind to bind
 */
public class AccountBindFragment extends MelteviaFragment {
    private ListView listView;
    private BindAccountAdapter adapter;
    /**
     * Backing list handed to the adapter; positions 0, 1 and 2 are fixed slots that
     * refreshBindList overwrites in place, so the list must hold at least three entries.
     */
    private List<BindMsgBean> bindMsgBeanList;

    public AccountBindFragment(MelteviaFragmentActivity melteviaFragmentActivity) {
        super(melteviaFragmentActivity);
    }

    /**
     * Routes a row tap by account type. Taps that CommonUtil.isDoubleClick reports as repeats are
     * dropped, and any type not listed in the switch does nothing.
     */
    private class BindItemCallBack implements BindAccountAdapter.BindClickCallback {
        BindItemCallBack() {
        }

        @Override
        public void onItemClick(View view, BindMsgBean bindMsgBean) {
            if (!CommonUtil.isDoubleClick()) {
                switch (bindMsgBean.getAccountType()) {
                    case 2:
                        LogUtils.e("ACCOUNTTYPE_FACEBOOK");
                        bindFacebookAccount(bindMsgBean);
                        return;
                    // Type 0 has no login step; it opens the separate PAGE_BIND_ROAD page instead.
                    case 0:
                        LogUtils.e("ACCOUNTTYPE_7ROAD");
                        bindSevenRoadAccount();
                        return;
                    case 4:
                        LogUtils.e("ACCOUNTTYPE_GOOGLE");
                        bindGoogleAccount(bindMsgBean);
                        return;
                    // Type 6 goes through loginWithVk and uses the same BindLoginCallBack as the
                    // Facebook path.
                    case 6:
                        bindOtherAccount(bindMsgBean);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    final void bindSevenRoadAccount() {
        proceeFragment(AccountManagerFragmentActivity.PAGE_BIND_ROAD);
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        initViews(view);
        updateTitle();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_activity_bind2"), null);
    }

    /**
     * Runs when the page comes back into view; it re-fetches bind status so the rows match the
     * server.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        updateTitle();
        LogUtils.e("=============onRefresh");
        requestBindStatus();
    }

    /**
     * The Google login result comes back through GoogleBindCallBack, which is given this row's
     * bean.
     */
    private void bindGoogleAccount(BindMsgBean bindMsgBean) {
        AccountManager.getInstance().loginWithGoogle(this.activity.getContext(), new GoogleBindCallBack(this, bindMsgBean));
    }

    /**
     * Reads the list AccountManager holds after a status request and copies each entry into the
     * slot for its type: type 2 to index 0, type 4 to index 1, type 6 to index 2. Type 0 and any
     * other type leave the list as it is. For example, a server list holding one type 4 entry with
     * bind 1 replaces the placeholder at index 1, so that row shows as bound while the other rows
     * keep bind 0.
     */
    final void refreshBindList() {
        for (BindMsgBean bindMsgBean : AccountManager.getInstance().getBindMsgList()) {
            LogUtils.e("bean " + bindMsgBean.getAccountType());
            int accountType = bindMsgBean.getAccountType();
            if (accountType == 2) {
                // Removing and then adding at the same index keeps the list at three entries and
                // the row order fixed.
                this.bindMsgBeanList.remove(0);
                this.bindMsgBeanList.add(0, bindMsgBean);
            } else if (accountType == 4) {
                this.bindMsgBeanList.remove(1);
                this.bindMsgBeanList.add(1, bindMsgBean);
            } else if (accountType != 0 && accountType == 6) {
                this.bindMsgBeanList.remove(2);
                this.bindMsgBeanList.add(2, bindMsgBean);
            }
        }
        // The redraw runs once per call, after all slots have been replaced.
        this.adapter.notifyDataSetChanged();
        LogUtils.e("bindMsgBeanList size " + this.bindMsgBeanList.size());
    }

    /**
     * Static entry point that lets other classes in this package raise the retry dialog, which is
     * private to the fragment.
     */
    static void showNetError(AccountBindFragment fragment, int errorCode) {
        fragment.showNetErrorDialog(errorCode);
    }

    /**
     * A new operator is built from the current user's info on every call, and BindStatusCallBack
     * receives the answer for this fragment.
     */
    final void requestBindStatus() {
        BindThirdPartyOperator bindThirdPartyOperator = new BindThirdPartyOperator(SDKFunctionHelper.getInstance().getResponse().getUserInfo());
        bindThirdPartyOperator.setCallBack(new BindStatusCallBack(this));
        bindThirdPartyOperator.requestBindList();
    }

    private void initViews(View view) {
        // All three placeholders start with bind 0, so every row shows as unlinked until the
        // server answers.
        this.bindMsgBeanList = new ArrayList();
        BindMsgBean facebookBind = new BindMsgBean();
        facebookBind.setAccountType(2);
        facebookBind.setBind(0);
        this.bindMsgBeanList.add(0, facebookBind);
        BindMsgBean googleBind = new BindMsgBean();
        googleBind.setAccountType(4);
        googleBind.setBind(0);
        this.bindMsgBeanList.add(1, googleBind);
        BindMsgBean ownAccountBind = new BindMsgBean();
        ownAccountBind.setBind(0);
        ownAccountBind.setAccountType(0);
        this.bindMsgBeanList.add(2, ownAccountBind);
        this.adapter = new BindAccountAdapter(this.bindMsgBeanList, this.activity.getContext());
        this.adapter.setCallback(new BindItemCallBack());
        this.listView = (ListView) view.findViewById(ResourceUtil.getId(getContext(), "lv_bind"));
        this.listView.setAdapter(this.adapter);
        // Taps reach the fragment through two paths: the adapter's BindClickCallback and this
        // list-level listener.
        this.listView.setOnItemClickListener(new BindListItemClickListener(this));
        // The request is sent only after the list view and adapter exist, so the answer always has
        // something to refresh.
        requestBindStatus();
    }

    private void bindOtherAccount(BindMsgBean bindMsgBean) {
        AccountManager.getInstance().loginWithVk(this.activity.getContext(), new BindLoginCallBack(this, bindMsgBean));
    }

    private void bindFacebookAccount(BindMsgBean bindMsgBean) {
        AccountManager.getInstance().loginWithFacebook(this.activity.getContext(), new BindLoginCallBack(this, bindMsgBean));
    }

    /**
     * Marks the row bound in place and sets the shared bindChanged flag.
     * CallBackHelper.registerSuccess is called only when the response, its NetParamsBean and its
     * user info are all non-null and isFirstLogin is true; a null anywhere in that chain skips the
     * call.
     */
    final void onBindSuccess(BindMsgBean bindMsgBean, Response response) {
        AccountManagerFragmentActivity.bindChanged = true;
        bindMsgBean.setBind(1);
        this.adapter.notifyDataSetChanged();
        if (!(response == null || response.getNetParamsBean() == null || !response.getNetParamsBean().isFirstLogin() || response.getUserInfo() == null)) {
            CallBackHelper.registerSuccess(response.getUserInfo().getUserId() + "");
        }
    }

    /**
     * Stores the third-party login's NetParamsBean on the shared response. It then replaces the
     * login's user id with the signed-in user's id, so AccountBinder binds the new credentials to
     * the account already in use. BindAccountCallBack carries the row to mark once the bind
     * succeeds.
     */
    final void onBindLoginSuccess(BindMsgBean bindMsgBean, UserInfo userInfo, NetParamsBean netParamsBean) {
        SDKFunctionHelper.getInstance().getResponse().setNetParamsBean(netParamsBean);
        userInfo.setUserId(SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId());
        AccountBinder.getInstance().bind(userInfo, new BindAccountCallBack(this, bindMsgBean));
    }

    /**
     * The message is the resource named net_error_ plus the code (code 5 looks up net_error_5),
     * followed by a retry line. Confirm repeats the status request; cancel does nothing.
     */
    private void showNetErrorDialog(int errorCode) {
        String title = ResourceUtil.getString(getContext(), "txt_warn");
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceUtil.getString(getContext(), "net_error_" + errorCode));
        sb.append("\r\n");
        sb.append(ResourceUtil.getString(getContext(), "txt_try_again"));
        String message = sb.toString();
        String confirmText = ResourceUtil.getString(getContext(), "txt_confirm");
        AlertDialogActivity.createAndShow(title, message, ResourceUtil.getString(getContext(), "txt_cancel"), confirmText, new RetryDialogCallBack(this));
    }

    /**
     * The cast requires the host activity to be an AccountManagerFragmentActivity.
     */
    private void updateTitle() {
        ((AccountManagerFragmentActivity) this.activity).setTitleText(getContext().getString(ResourceUtil.getStringId(getContext(), "cg_txt_bind")));
    }
}
