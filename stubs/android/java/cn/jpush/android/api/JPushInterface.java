package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK, which cannot be had: it contacts nothing. It keeps the alias
 * and the stopped flag in memory and answers setAlias at once with result code 0 (success).
 */
public class JPushInterface {

	private static String alias;
	private static boolean stopped;

	public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
		alias = newAlias;
		if (callback != null) {
			callback.gotResult(0, alias, null);
		}
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}
}
