/*
 * Reads and writes string settings in one private SharedPreferences file. Each call looks the file
 * up again through the application context, so this class holds no state of its own.
 */
package com.torvero.yst.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat's saved settings (one SharedPreferences file).
 */
public class PrefUtil {

	public static final String PREFS_NAME = "yst_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// apply queues the disk write and returns at once.
		prefs(context).edit().putString(key, value).apply();
	}
}
