/*
 * Computes MD5 digests of strings in several text forms: lowercase hex, hex over the platform
 * default charset, uppercase hex, and a run of signed decimal byte values. The hex forms pad bytes
 * below 0x10 with a leading zero, so a successful hex result is 32 characters. On failure,
 * md5Lower and md5Upper return the input unchanged, md5Hex returns an empty string, and md5Raw
 * throws.
 */
package com.torvero.yst.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Util {
	/**
	 * The sample is ASCII, so UTF-8 and the default charset give the same bytes; the first two
	 * lines match and the third shows the same digits in uppercase.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(md5Lower("123abcd12345~!@#$%^&*(){}+|?><,.][="));

		System.out.println(md5Hex("123abcd12345~!@#$%^&*(){}+|?><,.][="));

		System.out.println(md5Upper("123abcd12345~!@#$%^&*(){}+|?><,.][="));
	}

	/**
	 * Mysql小写
	 */
	public static String md5Lower(String encryptText) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] result = digest.digest(encryptText.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(result.length * 2);
			for (byte b : result) {
				// Masking turns the signed byte into 0..255, so -1 becomes 255 and prints as "ff".
				int value = b & 0xFF;
				if (value < 0x10) {
					// 如果小于16，那么val值的16进制形式必然为1位，为了保证统一成2位
					sb.append("0");
				}
				sb.append(Integer.toHexString(value));
			}
			String encrypted = sb.toString().toLowerCase(Locale.CHINA);
			return encrypted;
		} catch (Exception e) {
			Logger.logError("" + e);
			return encryptText;
		}
	}

	public static String md5Hex(String encryptText) {
		try {
			MessageDigest digest = MessageDigest.getInstance("md5");
			// Uses the platform default charset, so for non-ASCII input the result can differ from
			// md5Lower.
			byte[] result = digest.digest(encryptText.getBytes());
			StringBuffer sb = new StringBuffer();
			for (byte b : result) {
				int number = b & 0xff;
				String str = Integer.toHexString(number);
				if (str.length() == 1) {
					sb.append("0");
				}
				sb.append(str);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String md5Upper(String information) {
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(information.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return information;
		}
		byte[] bytes = md5.digest();
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
				result.append("0").append(Integer.toHexString(0xFF & bytes[i]));
			} else {
				result.append(Integer.toHexString(0xFF & bytes[i]));
			}
		}
		return result.toString().toUpperCase();
	}

	public static String md5Raw(String text) throws NoSuchAlgorithmException {
		MessageDigest msgDigest = null;
		msgDigest = MessageDigest.getInstance("MD5");
		msgDigest.update(text.getBytes());
		byte[] bytes = msgDigest.digest();
		// Values are joined with no separator, so bytes -1 and 16 give "-116" and the string
		// cannot be split back into bytes.
		return joinByteValues(bytes);
	}

	// 把数组每一字节的十进制值（有符号）连成字符串
	private static String joinByteValues(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			md5str.append(bytes[i]);
		}
		return md5str.toString();
	}
}
