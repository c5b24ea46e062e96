/*
 * Callback reporting a permission request's outcome as one boolean value.
 */
package com.renlara.sdk.utils.interfaces;

public interface AskPermissionCallBack {
    void result(boolean result);
}
