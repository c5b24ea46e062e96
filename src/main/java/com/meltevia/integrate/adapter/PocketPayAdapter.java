package com.meltevia.integrate.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.PayParams;

/**
 * <p>
 * 支付接口
 * </p>
 */
public class PocketPayAdapter {
    /**
     *发起支付
     * @param activity 上下文
     * @param payParamsData 参数
     */
    public void pay(Activity activity,PayParams payParamsData){};
}
