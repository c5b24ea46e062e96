package com.renlara.sdk.utils;

import android.util.Base64;

import com.renlara.SDKFunctionHelper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密服务端下发的加密字段: AES/ECB/PKCS5Padding over Base64 text, the key being the app key of the
 * config (road7_config.properties appKey, shared with the server). A value that cannot be decrypted
 * gives "".
 */
public class AESCommonUtil {
    private static AESCommonUtil instance;

    public static synchronized AESCommonUtil getInstance() {
        if (instance == null) {
            instance = new AESCommonUtil();
        }
        return instance;
    }

    public String decrypt(String data) {
        try {
            byte[] key = SDKFunctionHelper.getInstance().getConfigBean().getAppKey().getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
