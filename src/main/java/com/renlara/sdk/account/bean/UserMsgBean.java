/*
 * Gson target for the login and register response: a top-level token and a nested User holding the
 * account fields. The fields are private and have only getters, so their values come from
 * deserialization alone. A key missing from the response leaves an int at 0 and a String or object
 * at null.
 */
package com.renlara.sdk.account.bean;

/**
 * 登录/注册接口返回的用户信息 (Gson; field names are the server's keys)
 */
public class UserMsgBean {
    private String token;
    /**
     * Null when the response has no data object, so callers have to check it before reading user
     * fields.
     */
    private User data;

    public String getToken() {
        return token;
    }

    public User getData() {
        return data;
    }

    public static class User {
        private int userId;
        private String userName;
        private int userType;
        private String gameUserId;
        private int accountType;
        private String email;
        private int emailValid;
        /**
         * Separate from the top-level token; both come back from the same response.
         */
        private String sdkToken;
        // 绑定关系列表的json文本
        private String binds;
        // 1 首次登录
        private int firstLogin;
        /**
         * Password text as the server sends it, kept apart from the other user fields.
         */
        private String pwd;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }

        public String getGameUserId() {
            return gameUserId;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getEmail() {
            return email;
        }

        public int getEmailValid() {
            return emailValid;
        }

        public String getSdkToken() {
            return sdkToken;
        }

        public String getBinds() {
            return binds;
        }

        public int getFirstLogin() {
            return firstLogin;
        }

        public String getPwd() {
            return pwd;
        }

        // 绑定关系 (only the list size is read)
        public static class BindBean {
        }
    }
}
