/*
 * Worker thread that saves the current user as a device contact through ActivityUserInfo. It sends
 * what 0 on success, or what 1 on any exception, to the handler, which closes the loading dialog
 * and shows the result.
 */
package com.torvero.android.yst.ui.users;

import android.os.Handler;
import android.os.Message;

import com.torvero.yst.util.Logger;

class SaveContactThread extends Thread {
	final ActivityUserInfo activity;
	private final Handler handler;

	SaveContactThread(ActivityUserInfo activity, Handler handler) {
		this.activity=activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			activity.saveContactToDevice();
			// 通知主线程结束Loading状态
			Message msg = handler.obtainMessage(0, null);
			handler.sendMessage(msg);
		} catch (Exception e) {
			Logger.logException(e);
			Message msg = handler.obtainMessage(1, null);
			handler.sendMessage(msg);
		}
	}
}
