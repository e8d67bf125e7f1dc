/*
 * Builds a folder with a fixed name under the app's storage root, creates it on first use, and
 * returns its absolute path.
 */
package com.torvero.android.yst.ui.common;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.io.File;

public class ChatDirectory {
	
	private static final String dirName = "有客";
	public static String getChatDirectory(Context ctx) {
		String storageRoot = AppConfig.getStorageDir(ctx);
		File dir = new File(storageRoot + File.separator + dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

}
