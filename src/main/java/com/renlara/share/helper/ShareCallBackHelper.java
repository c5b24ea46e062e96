/*
 * Static success hook whose body ignores the given parameters entirely.
 */
package com.renlara.share.helper;

public class ShareCallBackHelper {
    public static void socialSuccessCallBack(String defaultParams){
    }

}
