/*
 * Handler that receives status messages from the login thread and sends a NotifyHub notification.
 * The notification is chosen from ConnectionManager.state, and msg.what is only logged.
 */
package com.torvero.yst.chat2;

import android.os.Handler;
import android.os.Message;

import com.torvero.yst.notification.NotifyHub;

class StatusHandler extends Handler{

	final ConnectionManager owner;

	StatusHandler(ConnectionManager connectionManager) {
		this.owner= connectionManager;
	}

	@Override
	public void handleMessage(Message msg) {
		 owner.logInfo(msg.what+"状态通知");
		// State is read when the message is handled, not when it was sent, so a later state change
		// decides the notification. ERROR and PASSWORD_ERROR share notifyForeground, while state 0
		// and EMPTY_CREDENTIALS trigger nothing.
		if(ConnectionManager.state== ConnectionManager.CONNECTING){ NotifyHub.getInstance().notifyPause(); } 
		else if(ConnectionManager.state== ConnectionManager.CONNECTED)NotifyHub.getInstance().notifyResume(); 
		else if(ConnectionManager.state==ConnectionManager.CONNECT_FAILED)NotifyHub.getInstance().notifyCreate();
		else if(ConnectionManager.state==ConnectionManager.LOGGING_IN)NotifyHub.getInstance().notifyDestroy();
		else if(ConnectionManager.state==ConnectionManager.ERROR)NotifyHub.getInstance().notifyForeground();
		else if(ConnectionManager.state==ConnectionManager.PASSWORD_ERROR) NotifyHub.getInstance().notifyForeground();
		else if(ConnectionManager.state==ConnectionManager.LOGGED_IN) 
			NotifyHub.getInstance().notifyBackground(); 
	}
}
