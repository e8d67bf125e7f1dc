/*
 * Runs manager.connect on its own thread so that the blocking connect stays off the caller. Any
 * exception that still escapes is posted as MSG_CONNECT_FAILED with its text, or dropped when
 * there is no handler.
 */
package com.torvero.yst.chat2;

import android.os.Handler;
import android.os.Message;

class ConnectThread extends Thread {
	final XmppConnectionManager manager;
	private final Handler handler;

	ConnectThread(XmppConnectionManager manager,Handler handler) {
		super();
		this.manager = manager;
		this.handler = handler;

	}

	@Override
	public void run() {
		try {
			manager.connect(handler);
		} catch (Exception e) {
			if (handler != null) {
				Message msg = handler.obtainMessage(XmppConnectionManager.MSG_CONNECT_FAILED, "" + e);
				handler.sendMessage(msg);
			}
		}
	}
}
