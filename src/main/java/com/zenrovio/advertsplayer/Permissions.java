/*
 * Holds permission name strings; the push permission is built from the application ID, so it
 * changes along with it.
 */
package com.zenrovio.advertsplayer;

public final class Permissions {
	public static final class PermissionNames {
		public static final String LOCATION_PERMISSION = "android.permission.BAIDU_LOCATION_SERVICE";
		public static final String PUSH_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
	}
}
