/*
 * Signing helpers: an MD5 digest written as hex, and a key=value string built from a parameter map
 * in key order.
 */
package com.renlara.sdk.data.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description: 签名工具
 */
public class CryptogramUtil {

    // 小写十六进制的MD5 (UTF-8)
    public static String encryptMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes the byte unsigned and %02x pads it to two digits, so -1 gives
                // "ff", 5 gives "05", and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    // 按key升序拼接 key=value&key=value, 跳过null值
    public static String sortCode(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys case-sensitively, uppercase before lowercase, and throws on a null
        // key. Example: {b=2, a=1, c=null} gives "a=1&b=2".
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
