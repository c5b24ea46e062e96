package com.vk.api.sdk.auth;

/** Stand-in for the VK SDK's VKAccessToken: the token, user id and e-mail of a VK login. */
public class VKAccessToken {
    private final String accessToken;
    private final int userId;
    private final String email;

    public VKAccessToken(String accessToken, int userId, String email) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.email = email;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
