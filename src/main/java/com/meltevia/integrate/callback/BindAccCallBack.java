/*
 * Reports a bind: BindAccResult on success, else type, error code and message.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.BindAccResult;

/**
 * 绑定账号回调
 */
public interface BindAccCallBack {
    void bindSuccess(BindAccResult result);
    void bindFail(int type, int errorCode, String msg);
}
