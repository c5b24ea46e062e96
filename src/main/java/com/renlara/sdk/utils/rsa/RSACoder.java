/*
 * RSA encryption of locally saved passwords. Both keys are held as Base64 strings and parsed again
 * on every call. encode and decode share run, which builds a new Cipher each time, so the two can
 * be used from several threads at once. A failure prints its stack trace.
 */
package com.renlara.sdk.utils.rsa;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 本地保存密码的 RSA 编解码: encode encrypts with the public key (RSA/ECB/PKCS1Padding, Base64 text),
 * decode reverses it with the private key. A value that cannot be decoded gives null.
 */
public class RSACoder {
    /**
     * Base64 X.509 public key, read by encode.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVm1Ui7GOZXj1E8fkhWflK20rlOFyDgNTc4z73ZmzfA/WNvcGd1XG1W9JTwwMtpIP1QvfxZAuwhJDT6RYWaT/OD3Pm4DppQ5cRXcrCpfyeH4zma2TyREd382SPWLxMGlGYJkjIqptz36ejqnxLChMetPl5rxamdItIjsI+HIgkTQIDAQAB";
    /**
     * Base64 PKCS#8 private key, read by decode.
     */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgBIQnIJBKFyWTGyC2ezIPSh+YCA+QekHsF0CVYY0AudCnnyzS2G0C14uC0YsgTs5cROMa5tm/OW1/GpG8CFhSXlJdYmK89Vg+jzBoeShkAuuaJx/O8snVLxTYMPU3orJE5SzGecSBdbDHaak9Lnv1NltWhFBm85+JodYhR1u1uIde8yhYAKQlQQDVAYsEGJUQfXDGOLM8dXxBn7oXzcnnTE56sXJ64ElgXBV9+RgXk9yD+NUKWzfy4yptNusODEbvMsg7vyiGfW0Nm4eABGagRiv5+T20jUCLD+jSl37lkw9AWSr24y94aBHehBKmv4xqLRkIbbF/R3bQRx9eWVvbFKdVu70LEVQn62OOumpWKHZTMPqPT1kq5ZYglimsfBsFO0XDrpoZCxGhcZLR7nDbM25qJQdhK48HLsRd1uHvQQZe3F595Fw6LeepTSZKLmkC5CXYWE9++ma0JUusMXZEBlJbwHnoiLxzzcf+1wUxz/hkH9Goro85IjWg9I0EbWln/iL8sESgo5j+XjjS/KGek0mKUTBoIMg4LxKo6hSWkB+8+g6kNRqP9cNPVYQ36mIQ3x1JspKMb4IqEXLydmsLg1e4XjNj3eKkEJcMydt//HrrPQvU7IQwHSrSj0t7mnHDUp3Vlirv5XrN9cagvqMQBrPyhNkJzW8jTj2umSqnEYD0W8gRQM5U/OgjbaMds6vc+Ye8qbCs3ofATOFEuLafBGRIUj/ercnx//gMyRnWa+XxloO8bgl80Y2/AfffCmvD35UtdprAaA596WmVrWz+8tdFram0rwYxT++hB=";

    public static String encode(String text) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY)));
            // PKCS#1 padding is random, so the same text encodes differently each time; compare
            // values by decoding them, not by their encoded strings. Text longer than the key
            // allows makes doFinal throw, which gives null.
            return Base64.encode(run(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null or malformed text, or one encoded with another key, gives null, so callers must check
     * the result before use.
     */
    public static String decode(String text) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PRIVATE_KEY)));
            return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] run(int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
