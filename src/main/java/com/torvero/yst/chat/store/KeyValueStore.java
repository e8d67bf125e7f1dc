package com.torvero.yst.chat.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second copy of a few values (the XMPP account), kept apart from the settings.
 */
public class KeyValueStore {

	private final SharedPreferences store;

	private KeyValueStore(Context context) {
		store = context.getApplicationContext().getSharedPreferences("yst_store", Context.MODE_PRIVATE);
	}

	public static KeyValueStore getInstance(Context context) {
		return new KeyValueStore(context);
	}

	public String getString(String key, String defValue) {
		return store.getString(key, defValue);
	}

	public void putString(String key, String value) {
		store.edit().putString(key, value).apply();
	}
}
