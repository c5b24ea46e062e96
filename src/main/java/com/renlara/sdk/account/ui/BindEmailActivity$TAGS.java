package com.renlara.sdk.account.ui;

enum BindEmailActivity$TAGS {
    GET_CODE,
    CONFIRM,
    BACK,
    CLOSE
}
