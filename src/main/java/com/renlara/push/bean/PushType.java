/*
 * Maps each push channel to a fixed integer code, read back through getValue(); PUSH_NONE uses -1.
 */
package com.renlara.push.bean;

public enum PushType {
    PUSH_FIREBASE(1),
    PUSH_NONE(-1),
    PUSH_XINGE(2);

    private int mValue = 0;

    PushType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
