/*
 * Holds shared codes: login source, account and user type codes, the account preferences name, and
 * relative server paths.
 */
package com.renlara.util;

public class ConstantUtil {
	public static final String COUNTRY_MOBILE_OPERATORS = "452"; // 越南

	// 登录渠道
	public static int SOURCE_ANDROID = 1;// android

	/**
	 * Account type codes are not sequential (Kakao is 11, phone is 8), and these ints are not
	 * final, so other code can reassign them.
	 */
	public static int ACCOUNTTYPE_NORMAL = 0;// 默认
	public static int ACCOUNTTYPE_EMAIL = 1;// 邮箱
	public static int ACCOUNTTYPE_KAKAO = 11;// kakao 登录
	public static int ACCOUNTTYPE_FACEBOOK = 2;// Facebook登录
	public static int ACCOUNTTYPE_GAMECENT = 3;// 游戏中心登录
	public static int ACCOUNTTYPE_GOOGLE = 4;// google登录
	public static int ACCOUNTTYPE_LINE = 5;// line登录
	public static int ACCOUNTTYPE_VK = 6;// VK社交平台登录
	public static int ACCOUNTTYPE_PHONE = 8;// 电话登录

	// 用户类型
	public static int USER_TYPE_VISTOR = 0;// 游客
	public static int USER_TYPE_POSITIVE = 1;// 正式

	/**
	 * 存储帐号的sharepreference名
	 */
	public static final String ACCOUNT_PREFERENCES = "live_account";



	/**
	 * 服务器接口路径
	 */

	public static final String URL_INIT = "config-sdk/road7/config/init";
	/**
	 * Paths have no leading slash and no host.
	 */
	public static final String URL_NOTICE = "extend-sdk/road7/extend/notice/list";
	public static final String URL_UPLOADDATA= "extend-sdk/road7/extend/gameuserid/log";

}
