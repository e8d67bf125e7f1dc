/*
 * Formats, parses and does arithmetic on dates, mostly as "yyyy-MM-dd HH:mm:ss" strings, and also
 * works out day offsets and differences in seconds and minutes.
 */
package com.torvero.yst.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Dates are kept as "yyyy-MM-dd HH:mm:ss" strings in the database and preferences.
 */
public class DateUtil {

	public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String DATE_PATTERN = "yyyy-MM-dd";

	public static Date now() {
		return new Date();
	}

	public static String format(Date date) {
		return format(date, DATE_TIME_PATTERN);
	}

	public static String format(Date date, String pattern) {
		// A new formatter is made on each call, because SimpleDateFormat must not be shared across
		// threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static String formatDate(Date date) {
		return format(date, DATE_TIME_PATTERN);
	}

	public static String formatDate(Date date, String pattern) {
		return format(date, pattern);
	}

	public static Date parse(String text) throws ParseException {
		return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(text);
	}

	/** A full date-time, or a date alone (then at midnight). */
	public static Date parseDate(String text) throws ParseException {
		// Trimmed text longer than 10 characters is parsed with the full date-time pattern.
		// Anything else is parsed as "yyyy-MM-dd", giving midnight.
		if (text != null && text.trim().length() > 10) {
			return parse(text.trim());
		}
		return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text.trim());
	}

	public static Date parseTime(String text) throws ParseException {
		return parseDate(text);
	}

	public static Date toDate(long seconds) {
		// The multiplication is done in long, so 90 seconds gives 90000 ms without overflowing int
		// for large values.
		return new Date(seconds * 1000L);
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar carries over month and year ends, and negative days move back.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static String currentTimeString() {
		return format(now());
	}

	/** The date part of a "yyyy-MM-dd HH:mm:ss" string. */
	public static String toDayString(String dateTime) {
		// Strings of 10 characters or fewer are returned unchanged.
		return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
	}

	/** Seconds from b to a (a - b). */
	public static long diffSeconds(Date a, Date b) {
		// Integer division truncates toward zero: 1999 ms gives 1, and -1500 ms gives -1.
		return (a.getTime() - b.getTime()) / 1000L;
	}

	public static int secondsBetween(Date a, Date b) {
		// The result is narrowed to int.
		return (int) diffSeconds(a, b);
	}

	public static long diffInMinutes(Date a, Date b) {
		// Whole minutes from whole seconds, so 119 seconds gives 1.
		return diffSeconds(a, b) / 60L;
	}
}
