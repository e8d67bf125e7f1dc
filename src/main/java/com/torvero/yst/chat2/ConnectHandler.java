/*
 * Receives connect results on the thread whose Looper it was created on and passes them to an
 * optional listener. MSG_CONNECT_FAILED is logged and forwarded as text, and any other code counts
 * as success.
 */
package com.torvero.yst.chat2;

import android.os.Handler;
import android.os.Message;

class ConnectHandler extends Handler {
	final XmppConnectionManager owner;
	private final XmppConnectionManager.ConnectionListener listener;

	ConnectHandler(XmppConnectionManager owner,XmppConnectionManager.ConnectionListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == XmppConnectionManager.MSG_CONNECT_FAILED) {
			owner.logError("_____________连接失败[failed]：" + msg.obj);
			if (listener != null) {
				// Concatenating with "" turns a null obj into the text "null" instead of passing
				// null.
				listener.onConnectFailed("" + msg.obj);
			}
		} else {
			owner.logWarn("______________连接成功[sucess]______________");
			if (listener != null) {
				listener.onConnected();
			}
		}
	}
}
