/*
 * Started service that prepares app state and then checks the network in the background. Each
 * onStart may turn on debug flags from a marker file and loads configuration when no server host
 * is set. It then launches a NetworkOpenThread, whose result reaches NetworkChangeHandler and
 * comes back through broadcastNetworkStatus, and refreshes the app context.
 */
package com.torvero.yst.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;

import com.torvero.android.yst.AppContext;
import com.torvero.yst.config.AppConfig;
import com.torvero.yst.core.config.ConfigLoader;

import java.io.File;

public class Yst_NetworkChangeService extends Yst_BaseService {

	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		File debugFlagFile = new File(AppConfig.getDataPath(this) + File.separator + "youkedebug");
		// The file only has to exist for debug, logging and tracing to be switched on; its
		// contents are never read.
		if (debugFlagFile.exists()) {
			AppConfig.debugEnabled = true;
			AppConfig.logEnabled = true;
			AppConfig.traceEnabled = true;
			AppConfig.setDebug(true);
		}
		AppContext.getInstance(this).init();
		// Configuration is loaded only while serverHost is null or empty, so later starts skip
		// this step once it has a value.
		if (AppConfig.serverHost == null || AppConfig.serverHost.length() == 0){
			AppContext.getInstance(this).prepareConfig();
			new ConfigLoader(this).load();
			AppContext.getInstance(this).applyConfig();
		}
		startNetworkWatch();
		AppContext.getInstance(this).refresh();
	}

	
	/**
	 * 监测网络状态
	 */
	boolean networkConnected = false;
	public static boolean networkAvailable = false;

	@SuppressLint("HandlerLeak")
	private void startNetworkWatch() {
		// The handler is created on the calling thread, so results posted from the worker thread
		// are handled back on that thread.
		Handler h = new NetworkChangeHandler(this);
		new NetworkOpenThread(this,h).start();
	}

	/**
	 * 广播网络状态
	 * 
	 * @param available
	 */
	protected void broadcastNetworkStatus(boolean available) {
		Intent intent = new Intent();
		intent.setAction("com.torvero.yst.NETWORK_STATUS");
		// Receivers read the key as 1 for available and 0 for unavailable.
		if (available)
			intent.putExtra("com.torvero.yst.NETWORK_STATUS_KEY", 1);
		else
			intent.putExtra("com.torvero.yst.NETWORK_STATUS_KEY", 0);
		sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
