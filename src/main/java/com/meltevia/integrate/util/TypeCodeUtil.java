/*
 * Integer constants shared across the SDK: error codes; pay, social-sharing and login channel
 * types; and event-type codes. Values in different groups overlap, for example 0 is both
 * PAY_TYPE_SURFACE and LOGIN_TYPE_SURFACE, so a code has meaning only within its group.
 */
package com.meltevia.integrate.util;

public class TypeCodeUtil {

    /**
     * Most error codes are six digits in the 1111xx block, and 111101 equals PocketSDK's private
     * UNKNOWN_ERROR; 110, 100001, 100002 and 200001 fall outside that block.
     */
    public static final int ERROR_TYPE_ARGUMENT_ILLEGAL = 110;
    public static final int ERROR_TYPE_NOT_INIT = 111100;
    public static final int ERROR_TYPE_UNKNOWN = 111101;
    public static final int ERROR_TYPE_REQUEST_SDK_SERVER_FAIL = 111102;
    public static final int ERROR_TYPE_USER_CANCEL = 111103;
    public static final int ERROR_TYPE_APP_NOT_INSTALL = 111111;
    public static final int ERROR_TYPE_GOOGLE_WRONG = 111112;
    public static final int ERROR_TYPE_FB_TOKEN_GET_WRONG = 111113;
    public static final int ERROR_TYPE_PAY_COMSUME_FAIL = 200001;
    public static final int ERROR_TYPE_SWITCH_WRONG_ACCOUNT = 100002;
    public static final int ERROR_TYPE_ALREADY_BIND = 100001;

    //支付渠道方式
    public static final int PAY_TYPE_SURFACE = 0;
    public static final int PAY_TYPE_GOOGLE = 1;
    public static final int PAY_TYPE_THIRDWAY = 2;


    //分享渠道方式
    public static final int SOCIAL_TYPE_SURFACE = 0;
    public static final int SOCIAL_TYPE_CHAT = 1;

    /**
     * Social types run from 0 to 11 with no gaps.
     */
    public static final int SOCIAL_TYPE_BT_BUZZ = 2;
    public static final int SOCIAL_TYPE_BT_GAS = 3;
    public static final int SOCIAL_TYPE_BTCHAT_GARENACHAT_FBMESSENGER = 4;
    public static final int SOCIAL_TYPE_BTBUZZ_FBWALL = 5;
    public static final int SOCIAL_TYPE_FBWALL_NOLOGIN = 6;
    public static final int SOCIAL_TYPE_FBWALL_LOGIN = 7;
    public static final int SOCIAL_TYPE_INVITE_FB = 8;
    public static final int SOCIAL_TYPE_SHARE_BT_FB = 9;
    public static final int SOCIAL_TYPE_SEND_FB_FRIENDS = 10;
    public static final int SOCIAL_TYPE_SEND_PHOTO_MESSENGER = 11;

    //登录渠道方式
    public static final int LOGIN_TYPE_SURFACE = 0;
    /**
     * Login types jump from 0 to 11 through 14; values 1 to 10 are not assigned here.
     */
    public static final int LOGIN_TYPE_GUESTURE = 11;
    public static final int LOGIN_TYPE_PLATFORM = 12;
    public static final int LOGIN_TYPE_FACEBOOK = 13;
    public static final int LOGIN_TYPE_BEETALK = 14;

    /**
     * These sit apart from the error blocks: -1 and 200, unlike the six-digit codes.
     */
    public static final int ERROR_TYPE_TYPE_UNKNOWN = -1;
    public static final int ERROR_TYPE_SUCCESS = 200;

    /**
     * sdk采集事件时定义事件类型使用
     */
    public static final int EVENT_TYPE_COIN_GET = 5;

    /**
     * 启动游戏
     */
    public static final int EVENT_TYPE_ENTER_GAME = 1000;

    /**
     * 版本更新
     */
    public static final int EVENT_TYPE_CHECK_UPDATE = 1010;

    /**
     * 开始更新
     */
    public static final int EVENT_TYPE_START_UPDATE = 1013;

    /**
     * 更新结束
     */
    public static final int EVENT_TYPE_UPDATE_FINISH = 1014;

    /**
     * 更新结果
     */
    public static final int EVENT_TYPE_UPDATE_RESULT = 1012;

    /**
     * 渠道登录界面显示后，玩家登录后渠道服务器返回登录结果
     */
    public static final int EVENT_TYPE_SDK_LOGIN = 1020;

    /**
     * Event codes cluster by tens: 1010 to 1014, 1020 to 1026, 1040 to 1042, 1050, and 1060 to
     * 1061, with 5 as the only code below 1000. Within the first cluster, 1012 is declared after
     * 1013 and 1014 although its value is smaller, so declaration order does not follow numeric
     * order.
     */
    public static final int EVENT_TYPE_SDK_TOKEN_BACK = 1021;

    public static final int EVENT_TYPE_REQUEST_SERVER_LIST = 1022;

    public static final int EVENT_TYPE_BACK_SERVER_LIST = 1023;

    /**
     * 进入游戏界面
     */
    public static final int EVENT_TYPE_PRESS_ENTER = 1024;

    /**
     * 检查token
     */
    public static final int EVENT_TYPE_CKECK_TOKEN = 1025;

    /**
     * 返回登录结果给游戏服务器后
     */
    public static final int EVENT_TYPE_BACK_LOGIN_RESULT = 1026;

    /**
     * 创建角色
     */
    public static final int EVENT_TYPE_CREATE_ROLE = 1040;

    /**
     * 注册结果返回
     */
    public static final int EVENT_TYPE_BACK_REGISTER_RESULT = 1041;

    /**
     * 玩家等级变化
     */
    public static final int EVENT_TYPE_ROLE_LEVEL_UP = 1042;

    /**
     * 开始新手引导
     */
    public static final int EVENT_TYPE_START_NEWER = 1060;

    /**
     * 完成新手引导，进入游戏界面
     */
    public static final int EVENT_TYPE_COMPLELET_NEWER = 1061;

    /**
     * 进入游戏主体完成
     */
    public static final int EVENT_TYPE_ENTER_MAIN = 1050;
}
