package com.torvero.yst.util;

/**
 * Empty-text tests.
 */
public class StringUtil2 {

	/** null, "" and "null" are empty. */
	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
	}

	/** Also treats text of blanks only as empty. */
	public static boolean isBlank(String text) {
		return isEmpty(text) || text.trim().length() == 0;
	}
}
