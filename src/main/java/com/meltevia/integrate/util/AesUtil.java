/*
 * Decrypts hex-encoded AES data with a string key, using ECB mode and PKCS5 padding. decryptHex
 * turns each pair of hex characters into one byte, and aesDecrypt runs the cipher. decryptHex then
 * builds a String from the result using the platform default charset.
 */
package com.meltevia.integrate.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
	private static byte[] aesDecrypt(byte encrypted[], String key) {
		byte keyBytes[];
		// getBytes uses the platform default charset; the key must produce 16, 24 or 32 bytes,
		// otherwise init throws InvalidKeyException, which is caught and turned into a null
		// result.
		if (key != null)
			keyBytes = key.getBytes();
		else
			keyBytes = new byte[24];
		try {
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return cipher.doFinal(encrypted);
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

	public static String decryptHex(String hex, String key) {
		byte bytes[] = null;
		// An odd-length input drops its last character, so "abc" yields one byte from "ab"; an
		// empty input leaves bytes null.
		if (hex.length() > 0) {
			bytes = new byte[hex.length() / 2];
			// Each byte is the high digit times 16 plus the low digit; for example, "4F" gives
			// 4*16+15 = 79.
			for (int j = 0; j < hex.length() / 2; j++)
				bytes[j] = (byte) (16 * Integer.parseInt(hex.substring(j * 2, j
						* 2 + 1), 16) + Integer.parseInt(hex.substring(
						j * 2 + 1, j * 2 + 2), 16));
		}
		bytes = aesDecrypt(bytes, key);
		// When decryption fails, bytes is null and this constructor throws NullPointerException.
		return new String(bytes);
	}
}
