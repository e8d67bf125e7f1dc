/*
 * Wraps a send callback: each of the three outcomes first dismisses the owning MessageSender's
 * progress indicator, then forwards the same arguments to the wrapped callback. A null wrapped
 * callback is allowed, and the dismissal still happens.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import com.torvero.yst.callback.Callbacks;

class ProgressSendCallback implements Callbacks.SendCallback {

	final MessageSender owner;

	private final Callbacks.SendCallback callback;

	ProgressSendCallback(MessageSender owner, Callbacks.SendCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSendSuccess(String message, String key, String entitiesJson) {
		owner.dismissProgress();

		if(callback != null) {
			callback.onSendSuccess(message, key, entitiesJson);
		}
	}

	@Override
	public void onSendFailed(String message, String key, String entitiesJson, String lastId) {
		owner.dismissProgress();

		if(callback != null) {
			callback.onSendFailed(message, key, entitiesJson, lastId);
		}
	}

	@Override
	public void onSendQueued(String text, String key, String entitiesJson) {
		owner.dismissProgress();

		if(callback != null) {
			callback.onSendQueued(text, key, entitiesJson);
		}
	}

}
