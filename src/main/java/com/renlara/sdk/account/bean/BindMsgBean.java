/*
 * One binding entry: an account type and a bind flag, both plain ints that read 0 until set.
 */
package com.renlara.sdk.account.bean;

/**
 * 绑定关系: accountType (0 自有账号, 2 facebook, 4 google, 6 vk), bind (1 已绑定)
 */
public class BindMsgBean {
    private int accountType;
    private int bind;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }
}
