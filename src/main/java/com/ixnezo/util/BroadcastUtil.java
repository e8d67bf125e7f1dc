/*
 * Registers a receiver for one action string, or removes it, through the given Context.
 * Unregistering a receiver that isn't registered throws.
 */
package com.ixnezo.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 广播注册
 */
public class BroadcastUtil {

	public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
		context.registerReceiver(receiver, new IntentFilter(action));
	}

	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		context.unregisterReceiver(receiver);
	}
}
