/*
 * Reads and writes string values in a private SharedPreferences file chosen by name.
 */
package com.ixnezo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
	private SharedPreferences mPreferences;
	
	public PreferencesUtil(Context context, String name) {
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	public String get(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}
	
	/**
	 * commit writes synchronously and returns whether the write succeeded.
	 */
	public boolean save(String key, String value) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putString(key, value);
		return editor.commit();
	}
	
	/**
	 * Returns the raw preferences for callers that need other value types.
	 */
	public static SharedPreferences getInstance(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
