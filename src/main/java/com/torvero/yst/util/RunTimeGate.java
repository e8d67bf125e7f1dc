/*
 * Rate-limits actions by keeping, per key in preferences, the last time an action was let through.
 * checkInterval parses the stored time and reports whether fewer than the given seconds have
 * passed; when not, it stamps the current time, so a passing check also starts the next window.
 * For example, 600 minutes becomes 36,000 seconds.
 */
package com.torvero.yst.util;

import android.content.Context;

import java.util.Date;

/**
 * 控制程序运行频率
 * 
 */
public class RunTimeGate {

	protected static Date lastRunTime = null;

	protected static String keyPrefix = "runTime_";

	/**
	 * 是否在某些分钟之内（注册类名为key）
	 */
	public static boolean isWithinMinutes(Context context, int minutes) {
		return checkInterval(context, context.getClass().getSimpleName(), minutes * 60);
	}

	/**
	 * 是否在某些分钟之内
	 */
	public static boolean isWithinMinutesFor(Context context, String key, int minutes) {
		return checkInterval(context, key, minutes * 60);
	}

	/**
	 * 是否在时间间隔内
	 */
	public static boolean isWithinSeconds(Context context, int seconds) {
		return checkInterval(context, context.getClass().getSimpleName(), seconds);
	}

	public static boolean checkInterval(Context context, String key, int seconds) {
		boolean result;

		String valueOfLL = PrefUtil.getString(context, keyPrefix + key, "1900-01-01");
		if (valueOfLL != null && valueOfLL.length() > 0) {
			try {
				lastRunTime = DateUtil.parseDate(valueOfLL);
			} catch (Exception err) {
				lastRunTime = null;
			}
		}

		result = lastRunTime != null && DateUtil.diffSeconds(DateUtil.now(), lastRunTime) < seconds;

		if (!result) {
			lastRunTime = DateUtil.now();
			// 保存当前时间
			saveRunTime(context, key, DateUtil.now());
		}
		return result;
	}

	public static void saveRunTime(Context context, String key, Date date) {
		PrefUtil.putString(context, keyPrefix + key, DateUtil.formatDate(date));
	}

}
