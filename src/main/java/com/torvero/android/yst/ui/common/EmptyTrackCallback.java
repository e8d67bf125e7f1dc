/*
 * Result callback that ignores every outcome; it only holds the task that made the request.
 */
package com.torvero.android.yst.ui.common;

import com.torvero.yst.chat.BaseRemoteModel;

class EmptyTrackCallback implements BaseRemoteModel.ResultCallback {
	
	final TrackPostTask task;
	
	EmptyTrackCallback(TrackPostTask task) {
		this.task = task;
	}

	@Override
	public void onResult(boolean ret, Object result) {
	}
}
