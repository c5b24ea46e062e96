/*
 * ARouter provider through which the pay module asks the account module to open its personal
 * center.
 */
package com.renlara.router.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 支付模块调用账号模块 (route RouterMap.PAY_ACCOUNT)
 */
public interface IPayCallAccountMoudleService extends IProvider {
    void openPersonalCenter(Activity activity);
}
