/*
 * ARouter provider through which the account module reaches the pay module: it sets up pay for an
 * activity, starts a payment for a role with a result callback, and forwards activity results.
 */
package com.renlara.router.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.interfaces.PayCallBack;

/**
 * 账号模块调用支付模块 (route RouterMap.ACCOUNT_PAY)
 */
public interface IAccountCallPayModuleService extends IProvider {
    void initPay(Activity activity);

    void startPay(Activity activity, GameRoleBean roleBean, PayCallBack callBack);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
