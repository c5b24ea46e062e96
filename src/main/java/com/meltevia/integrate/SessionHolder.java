/*
 * Lazily created singleton with no state; getInstance is not synchronized.
 */
package com.meltevia.integrate;

public final class SessionHolder {

    private static SessionHolder instance;

    public static SessionHolder getInstance() {
        if (instance == null) {
            instance = new SessionHolder();
        }
        return instance;
    }

    private SessionHolder() {
    }
}
