package com.google.firebase.iid;

import java.util.UUID;

/** Stand-in for Firebase's FirebaseInstanceId: the push token, made once per run, for a test to read. */
public class FirebaseInstanceId {
    public static final String token = UUID.randomUUID().toString().replace("-", "");
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
