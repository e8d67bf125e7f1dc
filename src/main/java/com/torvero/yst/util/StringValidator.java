package com.torvero.yst.util;

import java.util.regex.Pattern;

/**
 * Checks of e-mail addresses and phone numbers typed by the user or found in messages.
 */
public class StringValidator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** A mainland mobile number: 11 digits starting with 1. */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	/** A fixed-line number, with optional area code. */
	private static final Pattern FIXED = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isMobileNumber(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	/** A mobile or a fixed-line number. */
	public static boolean isPhone(String text) {
		return isMobileNumber(text) || (text != null && FIXED.matcher(text.trim()).matches());
	}

}
