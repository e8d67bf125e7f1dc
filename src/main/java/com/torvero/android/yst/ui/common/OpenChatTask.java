/*
 * Delayed job that uploads the track record with no order attached.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;

class OpenChatTask implements Runnable {

	private final Activity ctx;
	
	OpenChatTask(Activity ctx) {
		this.ctx = ctx;
	}
	
	@Override
	public void run() {
		GoodsTrack.uploadTrackRecord(ctx, null);
	}

}
