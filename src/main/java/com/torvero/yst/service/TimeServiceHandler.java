/*
 * Turns messages from Yst_TimeService into actions on the thread that created this handler. Code 0
 * starts the connection service, and codes 2 and 1 pass a three-part notice to ActivityNotifier as
 * an open or a close.
 */
package com.torvero.yst.service;

import android.os.Handler;
import android.os.Message;

import com.torvero.yst.notification.ActivityNotifier;
import com.torvero.yst.util.Logger;

class TimeServiceHandler extends Handler {
	final Yst_TimeService service;
	
	TimeServiceHandler(Yst_TimeService service){
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			service.startConnServer();
		}else if(msg.what == 2){
			// obj must be a String[] with at least three entries, or the cast or indexing throws.
			String[] info = (String[])msg.obj;
			Logger.logDebug("tips info:" + info[0] + "," + info[1] + "," + info[2]);
			// When no listeners are registered, app state is refreshed before the open notice goes
			// out.
			if (ActivityNotifier.listeners.size()==0) service.refreshAppState(); 
			ActivityNotifier.notifyOpen(info[0], info[1], info[2]);
			
		}else if(msg.what == 1){
			String[] info = (String[])msg.obj;
			Logger.logDebug("reg_tips info:" + info[0] + "," + info[1] + "," + info[2]);
			ActivityNotifier.notifyClose(info[0], info[1], info[2]);
		}
	}
}
