/*
 * Shows the clear icon only while the watched view has focus and the password field holds
 * non-blank text; because of trim, whitespace-only text counts as empty.
 */
package com.renlara.sdk.account.ui;

import android.view.View;

class LoginTwoFocusListener implements View.OnFocusChangeListener {
    final LoginTwoActivity activity;

    LoginTwoFocusListener(LoginTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.passwordView.getText().toString().trim().length() > 0) {
            activity.clearIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearIcon.setVisibility(View.GONE);
        }
    }
}
