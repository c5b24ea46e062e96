/*
 * Turns each group of three input bytes into one output byte: the third byte sets an offset taken
 * away from the first two, which then form the low and high nibble before an XOR with 15.
 */
package com.renlara.sdk.utils;

import java.io.UnsupportedEncodingException;

/**
 * <p>将特定的加密规则加密的处理后的字符串在这儿按照同样的规则转换为原字符串</p>
 */
public class StringDecoder {

    public static String decode(String str){
        String result = "";
        try {
            byte[] bt = str.getBytes("");

            // One or two bytes left over after the last full group of three are ignored.
            byte[] ut = new byte[bt.length/3];
            int j = 0;
            for(int i = 0 ; i != ut.length; ++i){
                byte b1 = bt[j];
                byte b2 = bt[j+1];
                byte k = (byte)((bt[j+2] - 65) / 2);
                b1 -= (65+k);
                b2 -= (65+k+1);
                // 第二个字节为高四位，第一个字节为低四位
                byte b3 = (byte)(b2 * 16 + b1);
                b3 ^= 15;
                ut[i] = b3;
                j += 3;
            }
            result = new String(ut, "");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }



}
