/*
 * Sends a text message through the AppContext singleton while showing a progress indicator. The
 * caller's callback is wrapped in ProgressSendCallback. On success, failure or queueing, that
 * wrapper first dismisses the indicator shown here and then passes the result on.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.content.Context;
import android.widget.Toast;

import com.torvero.android.yst.AppContext;
import com.torvero.yst.callback.Callbacks;
import com.torvero.yst.util.Logger;
import com.torvero.yst.util.ProgressHelper;

public class MessageSender {

	Context context;
	ProgressHelper helper;

	public MessageSender(Context context) {
		this.context = context;
		helper = new ProgressHelper(context);
	}

	/**
	 * 发送消息
	 */
	public void sendMessage(String fromUser, String text, String toUserId, String toUserName, Callbacks.SendCallback callback) {
		logMessage("发消息");
		
		showProgress("正在发送...");
		
		// The argument order differs from sendMessage's own: toUserId comes second and the text
		// third.
		AppContext.getInstance(context).sendMessage(
				fromUser, 
				toUserId, 
				text, 
				toUserName, 
				new ProgressSendCallback(this, callback)
			);
	}
	
	protected void showProgress(String message) {
		helper.show(message);
	}
	protected void dismissProgress() {
		helper.dismiss();
	}

	protected void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	protected void logMessage(String message) {
		Logger.logDebug(message);
	}

	protected void logError(Exception e) {
		Logger.logException(e);
	}

}
