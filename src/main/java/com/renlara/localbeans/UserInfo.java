/*
 * Holds a user's account data, including credentials, token, email state and account type. The
 * getters treat unset values differently: clientDate, nickName, password, thirdPartyId and
 * userName read back as an empty string, while email, gameUserId, pwd and sdkToken return null.
 */
package com.renlara.localbeans;

/**
 * 用户信息
 */
public class UserInfo {
    private int userId;//用户ID
    private String userName;//用户名
    private String pwd;//密码MD5
    private int userType;//1访客 2游客 3普通
    private String clientDate;//客户端时间
    private String thirdPartyId;//第三方id
    private String email;//绑定邮箱
    private String sdkToken;//SDKToken
    private int emailValid;//邮箱验证 0未验证 1已验证
    private int bindState;//是否绑定邮箱 0不绑定 1绑定邮箱
    private int accountType;//账户类型 0不是全平台账号 1全平台账号
    private String gameUserId;//游戏账号ID
    private String nickName;
    /**
     * This field is separate from pwd. Its getter maps null to an empty string, while pwd's getter
     * does not.
     */
    private String password;

    public int getAccountType() {
        return accountType;
    }

    public int getBindState() {
        return bindState;
    }

    /**
     * Returns an empty string instead of null when no client date is set.
     */
    public String getClientDate() {
        return clientDate==null?"":clientDate;
    }

    /**
     * Returns null when unset; there is no empty-string fallback.
     */
    public String getEmail() {
        return email;
    }

    public int getEmailValid() {
        return emailValid;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    /**
     * Follows the same null-to-empty rule as getClientDate.
     */
    public String getNickName() {
        return nickName==null ?"":nickName;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    /**
     * Unlike getPassword, returns null when unset.
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * Returns null if no token has been set, so check it before sending.
     */
    public String getSdkToken() {
        return sdkToken;
    }

    public String getThirdPartyId() {
        return thirdPartyId==null?"":thirdPartyId;
    }

    /**
     * The int fields such as userId and userType read 0 until set, which lies outside the 1 to 3
     * codes listed for userType.
     */
    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setClientDate(String clientDate) {
        this.clientDate = clientDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailValid(int emailValid) {
        this.emailValid = emailValid;
    }

    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
