/*
 * Handler that turns login-thread messages into ConnectCallback calls. A message with what 1 calls
 * onFailure with the current static state and msg.obj as text. Any other what calls onSuccess.
 */
package com.torvero.yst.chat2;

import android.os.Handler;
import android.os.Message;

import com.torvero.yst.callback.Callbacks.ConnectCallback;

class LoginHandler extends Handler {
	final ConnectionManager owner;
	  private final ConnectCallback callback;

	LoginHandler(ConnectionManager connectionManager,
			ConnectCallback callback) {
		owner = connectionManager;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			if (callback != null)
				callback.onFailure(ConnectionManager.state, msg.obj + "");
		} else {
			if (callback != null)
				callback.onSuccess();
		}
	}
}
