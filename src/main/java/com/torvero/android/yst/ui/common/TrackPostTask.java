/*
 * Delayed job that builds the statistics record list, logs it, and posts it as a track report
 * whose result is ignored.
 */
package com.torvero.android.yst.ui.common;

import android.app.Activity;

import com.torvero.yst.chat.TrackReportRequest;
import com.torvero.yst.remote.model.AppStatisticsReporter;
import com.torvero.yst.util.Logger;

class TrackPostTask implements Runnable {
	
	private final Activity ctx;
	
	TrackPostTask(Activity ctx) {
		this.ctx = ctx;
	}

	@Override
	public void run() {
		// Concatenating with an empty string turns a null list into the text "null" instead of
		// failing.
		String trackParam = "" + AppStatisticsReporter.getInstance(ctx).buildRecordList();
		Logger.logInfo(trackParam);
		TrackReportRequest.getInstance(ctx).loadReport(TrackReportRequest.ReportType.track, trackParam, new EmptyTrackCallback(TrackPostTask.this));
	}

}
