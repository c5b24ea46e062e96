/*
 * Relative server paths for the account endpoints: login, registration, bindings, validation
 * codes, passwords and role data. Each path starts with the same user-sdk/road7/user prefix and
 * has no leading slash, so the base it is appended to has to end with one.
 */
package com.renlara.sdk.account.api;

/**
 * 账号模块的服务器接口路径 (no leading slash; appended to NetManager.getUrlHead())
 */
public class ApiUrls {
    public static final String LOGIN_PATH = "user-sdk/road7/user/login";
    public static final String REGISTER_PATH = "user-sdk/road7/user/register";
    public static final String THIRDPARTY_BIND_PATH = "user-sdk/road7/user/thirdparty/bind";
    public static final String THIRDPARTY_GET_PATH = "user-sdk/road7/user/thirdparty/list";
    public static final String CONTACT_BIND_PATH = "user-sdk/road7/user/contact/bind";
    public static final String VALIDATE_CODE_PATH = "user-sdk/road7/user/validatecode/send";
    public static final String VISITOR_BIND_PATH = "user-sdk/road7/user/visitor/bind";
    public static final String PASSWORD_FORGET_PATH = "user-sdk/road7/user/password/forget";
    public static final String PASSWORD_CHANGE_PATH = "user-sdk/road7/user/password/change";
    public static final String ROLE_INFO_SUBMIT_PATH = "user-sdk/road7/user/roleinfo/submit";
}
