/*
 * Handles, on the thread that created it, the result posted by NetworkOpenThread. Code 0 means the
 * network came up and any other code means it is down; each case broadcasts the status and starts
 * or stops notifications.
 */
package com.torvero.yst.service;

import android.os.Handler;
import android.os.Message;

import com.torvero.android.yst.AppContext;
import com.torvero.yst.callback.Callbacks.ConnectCallback;
import com.torvero.yst.chat2.ConnectionManager;
import com.torvero.yst.notification.NotifyHub;

class NetworkChangeHandler extends Handler {
	final Yst_NetworkChangeService service;

	NetworkChangeHandler(Yst_NetworkChangeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (AppContext.getInstance(service.context).isLoggedIn()) {
				ConnectionManager.getInstance(service.context).disconnect();
				// A live login is dropped first and autoLogin then starts a new one; the null
				// callback means its outcome is not reported here.
				ConnectionManager.getInstance(service.context).autoLogin((ConnectCallback) null);
			}
			service.broadcastNetworkStatus(true);
			
			NotifyHub.getInstance().notifyStart();
		} else {
			service.broadcastNetworkStatus(false);
			NotifyHub.getInstance().notifyStop();
			ConnectionManager.getInstance(service.context).disconnect();
		}
	}
}
