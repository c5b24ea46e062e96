/*
 * Single-method callback that receives an advertising ID string once it has been obtained.
 */
package com.renlara.push.interfaces;

public interface AdIdCallBack {
    void finish(String adId);
}
