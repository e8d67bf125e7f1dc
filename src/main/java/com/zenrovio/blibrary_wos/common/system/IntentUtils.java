package com.zenrovio.blibrary_wos.common.system;

import java.io.File;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents the app hands to the system.
 */
public class IntentUtils {

	/** Opens the package installer on a downloaded apk file. */
	public static Intent getInstallIntent(File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		return intent;
	}
}
