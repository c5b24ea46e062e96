/*
 * Returns the MD5 of a string's default-charset bytes as 32 uppercase hex characters, or null if
 * hashing throws.
 */
package com.meltevia.integrate.util;

import java.security.MessageDigest;

public final class Md5Util {

    public static String md5(String input) {
        String result = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] inputBytes = input.getBytes();
            //使用MD5创建MessageDigest对象
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(inputBytes);
            byte[] md = digest.digest();
            char str[] = new char[md.length * 2];
            int k = 0;
            for (int i = 0; i < md.length; i++) {
                byte b = md[i];
                // Writes the high nibble first, then the low nibble; the mask after >>> drops the
                // sign-extended bits, so byte 0xAB gives "AB".
                str[k++] = hexDigits[b >>> 4 & 0xf];
                str[k++] = hexDigits[b & 0xf];
            }
            result = new String(str);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }
}
