/*
 * Smack ConnectionListener that ConnectionManager attaches after login. Only an abnormal close is
 * acted on: text containing "conflict" means the account logged in elsewhere, so a
 * ConflictNotifier is posted to the main looper when an error listener exists. Any other close is
 * only logged.
 */
package com.torvero.yst.chat2;

import android.os.Handler;

import com.torvero.android.yst.AppContext;

class ConnectionWatcher implements org.jivesoftware.smack.ConnectionListener{
	
	final ConnectionManager owner;
	ConnectionWatcher(ConnectionManager connectionManager){
		owner=connectionManager;
	}

	public void connectionClosed() { }

	public void reconnectionSuccessful() {}

	//连接异常关闭,conflict表示帐号在其他设备登录
	public void connectionClosedOnError(Exception ex) {
		if(ex!=null&&ex.toString().indexOf("conflict")>0){
			owner.logError("--==========================="); owner.logError(" 此帐号在其他设备登录了:"+ex);
			owner.logError("--===========================");
			 // Posting to the main looper makes the error listener run on the UI thread rather
			 // than on Smack's thread.
			 if(AppContext.getInstance(owner.context).getErrorListener()!=null)
			 new Handler(owner.context.getMainLooper()).post(new ConflictNotifier(this, ex)); 
		}else{
			owner.logError("连接被异常中断!");
			owner.logException(ex);
		}
	}

	public void reconnectingIn(int i) {  }

	public void reconnectionFailed(Exception e) {  }
}
