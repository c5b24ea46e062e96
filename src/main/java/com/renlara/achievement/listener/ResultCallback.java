/*
 * Listener for a two-way result: a numeric code together with either the success data or an error
 * message.
 */
package com.renlara.achievement.listener;

public interface ResultCallback<T> {
    void onSuccess(int code, T data);
    void onError(int code, String message);
}
