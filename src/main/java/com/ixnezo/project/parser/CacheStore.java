package com.ixnezo.project.parser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local key-value store: each group is its own private SharedPreferences file.
 */
public class CacheStore {

	private static final String VERSION_PREFS_NAME = "app_version";
	private static final String VERSION_CODE_KEY = "version_code";

	private final Context context;

	public CacheStore(Context context) {
		this.context = context;
	}

	private SharedPreferences prefs(String prefsName) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	public void put(String prefsName, String key, String value) {
		prefs(prefsName).edit().putString(key, value).apply();
	}

	public String get(String prefsName, String key, String defaultValue) {
		return prefs(prefsName).getString(key, defaultValue);
	}

	public void remove(String prefsName, String key) {
		prefs(prefsName).edit().remove(key).apply();
	}

	/** Remembers the version whose guide pages were shown. */
	public void saveVersionCode(int versionCode) {
		prefs(VERSION_PREFS_NAME).edit().putInt(VERSION_CODE_KEY, versionCode).apply();
	}

	/** 0 until the guide was shown once. */
	public int getSavedVersionCode() {
		return prefs(VERSION_PREFS_NAME).getInt(VERSION_CODE_KEY, 0);
	}
}
