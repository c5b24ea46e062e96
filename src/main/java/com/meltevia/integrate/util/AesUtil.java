package com.meltevia.integrate.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
	private static byte[] aesDecrypt(byte abyte0[], String s) {
		byte abyte1[];
		if (s != null)
			abyte1 = s.getBytes();
		else
			abyte1 = new byte[24];
		try {
			SecretKeySpec secretkeyspec = new SecretKeySpec(abyte1, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(2, secretkeyspec);
			return cipher.doFinal(abyte0);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String decryptHex(String s, String key) {
		byte bytes[] = null;
		if (s.length() > 0) {
			bytes = new byte[s.length() / 2];
			for (int j = 0; j < s.length() / 2; j++)
				bytes[j] = (byte) (16 * Integer.parseInt(s.substring(j * 2, j
						* 2 + 1), 16) + Integer.parseInt(s.substring(
						j * 2 + 1, j * 2 + 2), 16));
		}
		bytes = aesDecrypt(bytes, key);
		return new String(bytes);
	}
}
