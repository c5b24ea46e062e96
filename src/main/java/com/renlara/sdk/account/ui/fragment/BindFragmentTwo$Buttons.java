package com.renlara.sdk.account.ui.fragment;

enum BindFragmentTwo$Buttons {

    BTN_CONFIRM_BIND,
    BTN_GET_VERIFY;
}
