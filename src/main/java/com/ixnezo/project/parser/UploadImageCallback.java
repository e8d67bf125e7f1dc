/*
 * Reuses UserImageUploadCallback's parse as it is, so the reply body comes back as its text, or
 * null when absent. All six constructor arguments pass straight through.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.ixnezo.net.ResultCallback;

/**上传图片 (legacy pickup orders): same reply as UserImageUploadCallback*/
class UploadImageCallback extends UserImageUploadCallback {

	UploadImageCallback(UserApi api, Context context, ResultCallback callback, boolean showError,
			boolean showSuccess, boolean manageHandle) {
		super(api, context, callback, showError, showSuccess, manageHandle);
	}
}
