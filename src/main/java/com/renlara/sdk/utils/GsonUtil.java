/*
 * Serialises any object to JSON with a new default Gson on each call.
 */
package com.renlara.sdk.utils;

import com.google.gson.Gson;

/**
 * Gson 工具
 */
public class GsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
