/*
 * Background thread started by login() that runs connectAndLogin. An exception escaping it sets
 * ERROR, keeping an existing PASSWORD_ERROR, sends status 63, and reports a network-error failure
 * to the login handler.
 */
package com.torvero.yst.chat2;

import android.os.Handler;

class LoginThread extends Thread {
	final ConnectionManager owner;
	 
	 private final String username;
	private final String password;
	private final Handler loginHandler;
	private final Handler statusHandler;

	LoginThread(ConnectionManager connectionManager,
			String username, String password, 
			Handler loginHandler, Handler statusHandler) {
		this.owner = connectionManager;
		this.username = username;
		this.password = password;
		this.loginHandler = loginHandler;
		this.statusHandler = statusHandler;
	}

	@Override
	public void run() {
		try {
			owner.connectAndLogin(username, password, loginHandler,
					statusHandler);
		} catch (Exception e) {
			owner.logError("网络异常.");
			// PASSWORD_ERROR is kept so isPasswordError() still reports a wrong password after the
			// thread ends.
			if (owner.state != owner.PASSWORD_ERROR)
				owner.state=owner.ERROR;
			if (statusHandler != null)
				statusHandler.sendMessage(statusHandler
						.obtainMessage(63, null));
			if (loginHandler != null)
				loginHandler.sendMessage(loginHandler
						.obtainMessage(1, "网络异常."));
		}
	}
}
