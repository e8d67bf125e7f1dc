/*
 * Logs the upload outcome: a debug line on success, otherwise the returned content as an error.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.chat.BaseRemoteModel;
import com.torvero.yst.util.Logger;

class PostResultCallback implements BaseRemoteModel.ResultCallback {

	@Override
	public void onResult(boolean flag, Object content) {
		if (flag) {
			Logger.logDebug("post sucess");
		} else {
			Logger.logError("" + content);
		}
	}

}
