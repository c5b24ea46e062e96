/*
 * Callback handed the adId string when the producing work finishes.
 */
package com.renlara.sdk.utils.interfaces;

public interface AdIdCallBack {
    void finish(String adId);
}
