/*
 * Tags for the confirm-bind and get-verification-code buttons of the bind page.
 */
package com.renlara.sdk.account.ui.fragment;

enum BindButtons {

    BTN_CONFIRM_BIND,
    BTN_GET_VERIFY;
}
