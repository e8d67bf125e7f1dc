/*
 * Forwards to android.util.Log under the caller's tag. Prefixing "" turns a null message into the
 * text "null".
 */
package com.ixnezo.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogOut {

	public static final String MY_TAG = "ixnezo";

	public static void d(String tag, String msg) {
		Log.d(tag, "" + msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, "" + msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, "" + msg);
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, "" + msg, t);
	}
}
