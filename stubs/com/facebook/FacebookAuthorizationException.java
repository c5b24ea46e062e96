package com.facebook;

/** Stand-in for the Facebook SDK's login failure (the code only tests for it). */
public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
