/*
 * Loads a native library when the class initializes and exposes two native methods that return key
 * strings.
 */
package com.meltevia.sdk.utils.rsa;

public class KeyLib {
    static {
         System.loadLibrary("");
    }

    public static native String getPublic();
    public static native String getPrivate();

}
