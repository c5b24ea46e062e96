/*
 * Holds the route paths that the helper classes pass to ARouter to look up the payment, account
 * and share services at runtime, one constant per route.
 */
package com.renlara.router;

public class RouterMap {
    /*********************************************账号  支付部分start*******************************************/
    //账号中心调用支付
    public static final String ACCOUNT_PAY = "/account/pay2";
    //支付调用账号
    public static final String PAY_ACCOUNT = "/pay/account";
    /*********************************************账号  支付部分end*********************************************/

    /*********************************************vk分享部分start*******************************************/
    public static final String SHARE_VK = "/share/vk";
    /*********************************************vk分享部分end*********************************************/

}
