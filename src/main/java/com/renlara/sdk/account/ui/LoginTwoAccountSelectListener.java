/*
 * Fills the login form from a saved account picked in the dropdown: the chosen UserInfo becomes
 * the selection, its name and password are copied into the two fields, and the dropdown is hidden.
 */
package com.renlara.sdk.account.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renlara.localbeans.UserInfo;

class LoginTwoAccountSelectListener implements AdapterView.OnItemClickListener {
    final LoginTwoActivity activity;

    LoginTwoAccountSelectListener(LoginTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes userInfoList, so that list must match the dropdown rows, and each
        // entry must be a UserInfo for the cast.
        activity.selectedUserInfo = (UserInfo) activity.userInfoList.get(position);
        activity.accountView.setText(activity.selectedUserInfo.getUserName());
        activity.passwordView.setText(activity.selectedUserInfo.getPassword());
        activity.accountDropdown.setVisibility(View.GONE);
    }
}
