/*
 * Reads the running app's own package data through PackageManager. Version name and package name
 * come back as an empty string when the context, manager or package info is missing, when the
 * value is empty, or when the lookup throws. The version code comes back as 1 whenever the lookup
 * throws, including for a null context.
 */
package com.torvero.yst.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {
	
	/**
	 * 获取应用的versionName值<br>
	 * @param context 上下文
	 */
	public static String getVersionName(Context context) {
		String verName = "";
		if (context == null) {
			return verName;
		}
		try {
			
			PackageManager manager = context.getPackageManager();
			if (manager == null) {
				return verName;
			}
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			if (info == null) {
				return verName;
			}
			// A null or empty versionName is turned into "".
			verName = info.versionName;
			if (verName == null || verName.length() <= 0) {
				verName = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verName;
	}

	/**
	 * 获取整型的versionCode值
	 */
	public static int getVersionCode(Context context)
	{
		int versionCode = 0;
		try
		{
			// There are no null checks here, so a null context throws inside the try and is
			// reported as version 1.
			versionCode = context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			versionCode = 1;
		}
		return versionCode;
	}
	
	/**
	 * 获取应用程序的包名<br>
	 * @param context 上下文
	 */
	public static String getPackageName(Context context) {
		String packageName = "";
		if (context == null) {
			return packageName;
		}
		try {
			
			PackageManager manager = context.getPackageManager();
			if (manager == null) {
				return packageName;
			}
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			if (info == null) {
				return packageName;
			}
			// A null or empty package name is turned into "".
			packageName = info.packageName;
			if (packageName == null || packageName.length() <= 0) {
				packageName = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageName;
	}
}
