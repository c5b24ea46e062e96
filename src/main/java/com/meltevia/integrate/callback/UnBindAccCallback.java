/*
 * Reports an unbind: a BindAccResult on success, or type, error code and message.
 */
package com.meltevia.integrate.callback;

import com.meltevia.integrate.bean.BindAccResult;

/**
 * 解绑账号回调
 */
public interface UnBindAccCallback {
    void unBindSuccess(BindAccResult result);
    void unBindFail(int type, int errorCode, String msg);
}
