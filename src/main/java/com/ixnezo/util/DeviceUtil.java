/*
 * Reads this app's own PackageInfo from the PackageManager, by its package name, without extra
 * flags.
 */
package com.ixnezo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

	/** 本应用的 PackageInfo (versionCode, versionName) */
	public static PackageInfo getMPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, an empty PackageInfo comes back instead of an exception, with
			// fields such as versionName left null.
			return new PackageInfo();
		}
	}
}
