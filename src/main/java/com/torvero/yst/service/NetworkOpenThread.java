/*
 * Polls connectivity on a background thread and posts the result to the given handler as message 0
 * (up) or 1 (down). It also writes the service's networkConnected flag, which it reads back before
 * choosing the message.
 */
package com.torvero.yst.service;

import android.os.Handler;

import com.torvero.yst.util.Logger;
import com.torvero.yst.util.NetworkUtils;

class NetworkOpenThread extends Thread {
	private final Handler handler;
	final Yst_NetworkChangeService service;

	NetworkOpenThread(Yst_NetworkChangeService service, Handler handler) {
		this.service = service;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// Reset before polling. A sleep follows each failed check, so a missing network is
			// reported after about five seconds.
			service.networkConnected = false;
			// 检测5次，每次间隔1秒
			for (int i = 0; i < 5; i++) {
				if (NetworkUtils.getInstance(service.context).isConnected()) {
					service.networkConnected = true;
					break;
				}
				// An interrupt is swallowed, so polling goes on to its fifth check.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}

			if (service.networkConnected) {
				handler.sendMessage(handler.obtainMessage(0, "network open"));
			} else {
				handler.sendMessage(handler.obtainMessage(1, "network close"));
			}
		} catch (Exception e) {
			Logger.logException(e);
			// Any failure is reported as network down (code 1), with the exception text as obj.
			handler.sendMessage(handler
					.obtainMessage(1, e.toString()));
		}
		
	}
}
