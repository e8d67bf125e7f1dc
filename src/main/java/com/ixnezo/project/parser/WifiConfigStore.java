/*
 * Keeps one boolean, "wifi_down", in the private preferences file "config_settings"; both methods
 * read or write that same entry.
 */
package com.ixnezo.project.parser;

import android.content.Context;

/**
 * 保存wifi设置到sharedPreferences
 */
@Deprecated
public class WifiConfigStore {
	/**
	 * Both methods must use this name to reach the same preferences file.
	 */
	private static final String CONFIG_PREFS_NAME = "config_settings";

	public static void setWifiDown(Context context, boolean value) {
		// commit() writes synchronously on the calling thread.
		context.getSharedPreferences(CONFIG_PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("wifi_down", value).commit();
	}

	public static boolean isWifiDown(Context context) {
		// Returns true when the key was never written, so the flag reads as set until
		// setWifiDown(context, false) is called.
		return context.getSharedPreferences(CONFIG_PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean("wifi_down", true);
	}
}
