/*
 * Maps screen-off, screen-on and unlock broadcasts to the states 0, 1 and 2, and starts the time
 * service for any state above zero. onReceive keeps the Context in a field for startTimeService to
 * use. Any exception raised while handling the intent is caught and logged instead of leaving the
 * receiver.
 */
package com.torvero.yst.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvero.yst.service.Yst_TimeService;
import com.torvero.yst.util.Logger;

public class Yst_ScreenReceiver extends BroadcastReceiver {
	protected Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;

		try {
			logDebug("__yst:screen-屏幕__");
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

				logMessage("  yst: a1.屏幕变暗");
				startTimeService(0);
			} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

				logMessage("  yst: a2.屏幕变亮");
				startTimeService(1);
			} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

				logMessage("  yst: a3.屏幕解锁 ");
				startTimeService(2);
			}
		} catch (Exception e) {
			logException(e);
		}
	}

	// Only screen-on (1) and unlock (2) start the service.
	private void startTimeService(int state) {
		if (state > 0) {
			context
					.startService(new Intent(context, Yst_TimeService.class));
		}
	}

	/**
	 * Each log helper skips a null argument instead of passing it to Logger.
	 */
	public void logMessage(String msg) {
		if (msg != null)
			Logger.logDebug(msg);
	}

	protected void logDebug(String msg) {
		if (msg != null)
			Logger.logInfo(msg);
	}

	protected void logException(Exception e) {
		if (e != null)
			Logger.logException(e);
	}
}
