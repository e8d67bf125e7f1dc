package com.ixnezo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

	/**
	 * Formats a Unix time in seconds, as the server sends it, with the given pattern. A value that
	 * is not a number is returned as it is.
	 */
	public static String getSimpleDate(String seconds, String pattern) {
		long time;
		try {
			time = Long.parseLong(seconds.trim());
		} catch (Exception e) {
			return seconds;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
	}
}
