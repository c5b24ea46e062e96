/*
 * Reports role-data submission as success, failure or cancel, and none of them carries data.
 */
package com.meltevia.integrate.callback;

/**
 * 提交角色数据回调
 */
public interface GameSubmitDataCallBack {
    void submitDataSuccess();
    void submitDataFail();
    void submitDataCancel();
}
