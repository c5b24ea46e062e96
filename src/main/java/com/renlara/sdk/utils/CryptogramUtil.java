package com.renlara.sdk.utils;

import java.util.Map;

/**
 * 签名工具: the signing helper of com.renlara.sdk.data.tools.CryptogramUtil (encryptMD5, lower-case
 * hex) under this package's name; genCode is its sortCode (keys ascending, key=value joined by &,
 * null values skipped).
 */
public class CryptogramUtil extends com.renlara.sdk.data.tools.CryptogramUtil {

    public static String genCode(Map<String, Object> params) {
        return sortCode(params);
    }
}
