/*
 * Starts background services whenever connectivity changes, the device finishes booting, or a
 * package is added or removed. onReceive stores the Context in a field before any branch runs,
 * because startServices reads that field and has no other way to get a Context. Every handled
 * action ends in the same startServices call, and intents with any other action are ignored. The
 * connectivity branch checks NetworkUtils only to pick a log message, so the services start
 * whether or not a connection is available.
 */
package com.torvero.yst.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvero.yst.service.Yst_NetworkChangeService;
import com.torvero.yst.service.Yst_TimeService;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;
import com.torvero.yst.util.RunTimeGate;

public class Yst_NetworkReceiver extends BroadcastReceiver {
	private Context context;
	private final static String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
	private final static String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
	private final static String ACTION_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
	private final static String ACTION_PACKAGE_REMOVED = "android.intent.action.PACKAGE_REMOVED";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Must be assigned before startServices runs, since the helper reads the field instead of
		// taking a parameter.
		this.context = context;

		logDebug("____yst:网络状态改变了!" + intent.getAction());

		if (ACTION_CONNECTIVITY_CHANGE.equals(intent.getAction())) {
			NetworkUtils utils = NetworkUtils.getInstance(context);
			// Both outcomes call startServices; the connection state only changes which message
			// gets logged.
			if (utils.isConnected()) {

				logMessage("已经确定连接上了网络");
				startServices();
			} else {

				logMessage("网络开关已经打开,但无法连接到网络!!!!!!!!!!!!");
				startServices();
			}
		} else if (ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

			logDebug("vxun:BOOT_COMPLETED>>>>");
			startServices();
		} else if (ACTION_PACKAGE_ADDED.equals(intent.getAction())) {

			startServices();
		} else if (ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {

			startServices();
		}
	}

	/**
	 * Yst_TimeService is started on every call. Yst_NetworkChangeService is started only when
	 * RunTimeGate.checkInterval, keyed by that service's simple class name with the value 5,
	 * returns false. An exception from starting it is logged and not rethrown, so the receiver
	 * carries on.
	 */
	private void startServices() {

		context
				.startService(new Intent(context, Yst_TimeService.class));
		if (!RunTimeGate.checkInterval(context, Yst_NetworkChangeService.class
				.getSimpleName(), 5)) {

			try {
				context.startService(new Intent(context,
						Yst_NetworkChangeService.class));
			} catch (Exception e) {
				logException(e);
			}
		}
	}

	public void logMessage(String msg) {
		Logger.logDebug(msg);
	}

	/**
	 * The names are crossed over: logDebug writes through Logger.logInfo, while logMessage writes
	 * through Logger.logDebug.
	 */
	protected void logDebug(String msg) {
		Logger.logInfo(msg);
	}

	protected void logException(Exception e) {
		Logger.logException(e);
	}
}
