/*
 * Gson type token for List<String>, used by LoginMethodActivity to parse the "bottom" array of
 * login method names.
 */
package com.renlara.sdk.account.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LoginMethodTypeToken extends TypeToken<List<String>> {
    final LoginMethodActivity loginMethodActivity;

    LoginMethodTypeToken(LoginMethodActivity loginMethodActivity) {
        this.loginMethodActivity = loginMethodActivity;
    }
}
