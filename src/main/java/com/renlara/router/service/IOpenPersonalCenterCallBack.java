package com.renlara.router.service;

/**
 * 个人中心关闭回调, code 0: 账号已变更
 */
public interface IOpenPersonalCenterCallBack {
    void onSuccess(int code);
}
