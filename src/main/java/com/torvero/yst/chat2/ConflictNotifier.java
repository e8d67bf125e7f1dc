/*
 * Runnable that ConnectionWatcher posts to the main looper when a closed connection reports a
 * conflict; it passes the exception and a fixed "account logged in on another device" message to
 * the app's error listener.
 */
package com.torvero.yst.chat2;

import com.torvero.android.yst.AppContext;

class ConflictNotifier implements Runnable {
	final ConnectionWatcher watcher;
private final Exception ex;

	ConflictNotifier(ConnectionWatcher connectionWatcher,
			Exception ex) {
		this.watcher = connectionWatcher;
		this.ex = ex;
	}

	@Override
	public void run() {
		AppContext.getInstance(watcher.owner.context).getErrorListener().onError(ex, "此帐号在其他设备登录了");
		}
}
