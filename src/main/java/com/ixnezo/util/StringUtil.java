/*
 * Static checks that match the whole string against a regular expression and return false on null.
 * The plate check upper-cases its input first. The special-character check returns true when any
 * character is outside CJK ideographs, ASCII letters, digits and underscore, so "" gives false.
 */
package com.ixnezo.util;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtil {

	/** 11 位大陆手机号 */
	public static boolean isValidPhone(String phone) {
		return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
	}

	public static boolean isValidEmail(String email) {
		return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}

	/** 车牌号: 省份简称 + 字母 + 5 位 (新能源 6 位) 字母或数字 */
	public static boolean isCarnumberNO(String carNumber) {
		return carNumber != null && Pattern.matches(
				"^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{4}[A-Z0-9挂学警港澳]$"
						+ "|^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Z][A-Z0-9]{6}$",
				carNumber.toUpperCase());
	}

	/** true 表示含有汉字、字母、数字、下划线以外的字符 */
	public static boolean isConSpeCharacters(String text) {
		return text != null && !Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]*$", text);
	}
}
