/*
 * Generic result callback: onSuccess carries the value, onError an ISDKException.
 */
package com.renlara.achievement.callback;

import com.renlara.achievement.exception.ISDKException;

public interface ISDKCallback<T> {
    void onSuccess(T result);
    void onError(ISDKException e);
}
