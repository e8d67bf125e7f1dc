/*
 * Sends error reports to a logging endpoint as an HTTP GET, normally from a background
 * LogPostThread that later calls postLog. If starting that thread throws, postLog runs on the
 * caller's thread instead. A failed post sets a static flag, and while it is set reportError
 * checks a RunTimeGate window before sending again.
 */
package com.torvero.yst.util;

import com.torvero.yst.chat.ApiUrls;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.net.URLEncoder;

public class ErrorLogger {

	public static final String PROJECT_NAME = "youke";

	private static boolean retryPending;

	private static boolean debugEnabled = false;

	public static void reportError(Context ctx, String projectType, String info) {
		// 上次提交失败后，600分钟之内不再提交

		if (retryPending && hasRecentError(ctx)) {
			return;
		} else {
			retryPending = false;
		}

		try {
			new LogPostThread(projectType, info).start();
		} catch (Exception e) {
			if (debugEnabled) {
				e.printStackTrace();
			}
			postLog(projectType, info);
		}
	}

	private static boolean hasRecentError(Context ctx) {
		if (ctx == null) {
			return false;
		} else {
			// The gate stamps the current time whenever the window has lapsed, so the first report
			// after a failure that falls outside the window goes through and starts a new
			// 600-minute window.
			return RunTimeGate.isWithinMinutesFor(ctx, "recentHasErrorForLog", 600);
		}
	}

	public static void postLog(String projectType, String info) {
		try {
			// HttpUtil.enabled is switched off for this request and is set to
			// AppConfig.debugLogEnabled only after the GET returns.
			HttpUtil.enabled = false;
			// HTTP GET 调用来提交日志信息
			final String lpurl = ApiUrls.logUrl + "?projectName=" + urlEncode(PROJECT_NAME)
					+ "&projectType=" + urlEncode(projectType) + "&url=" + urlEncode("5.0.0_" + info);
			HttpUtil.get(lpurl);
			if (debugEnabled) {
				System.out.println("提交错误日志到后台了。");
			}
			HttpUtil.enabled = AppConfig.debugLogEnabled;
		} catch (Exception e) {
			if (debugEnabled) {
				Logger.logError("_________post to log system error!" + e);
			}
			if (debugEnabled) {
				e.printStackTrace();
			}
			retryPending = true;
		}
	}

	public static String urlEncode(String str) {
		if (str == null) {
			str = "";
		} else {
			try {
				str = URLEncoder.encode(str, "UTF-8");
			} catch (Exception e) {}
		}
		return str;
	}

}
