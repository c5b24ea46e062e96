package com.renlara.sdk.account.config;

/**
 * 登录方式: 1 新游客先注册, 2 已有用户直接登录 (read by LoginProgressActivity)
 */
public class ApiUrls {
    public static int loginMode;
}
