/*
 * Turns each group of three UTF-8 bytes of the input into one output byte, using fixed arithmetic
 * and an XOR with 0xf, then reads the result as UTF-8.
 */
package com.meltevia.integrate.util;

import java.io.UnsupportedEncodingException;

public final class ByteDecodeUtil {

	public static String decode(String s) {
		String target = "";
		try {
			byte bs[] = s.getBytes("UTF-8");
			// Bytes beyond a multiple of three are ignored; for example, 7 input bytes give 2
			// output bytes.
			byte bs1[] = new byte[bs.length / 3];
			for (int i = 0, j = 0; i < bs1.length; i += 1, j += 3) {
				byte byte0 = bs[j];
				byte byte1 = bs[j + 1];
				byte byte2 = bs[j + 2];
				byte byte3 = (byte) ((byte2 - 65) / 2);
				byte byte4 = (byte) ((byte1 - 65 - byte3 - 1) * 16 + (byte0 - 65 - byte3));
				bs1[i] = (byte) (byte4 ^ 0xf);
			}
			target = new String(bs1, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return target;
	}
}
