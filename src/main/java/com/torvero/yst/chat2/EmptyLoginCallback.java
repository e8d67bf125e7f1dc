/*
 * No-op ConnectCallback that autoLogin passes when the caller gives none, so the login result is
 * discarded.
 */
package com.torvero.yst.chat2;

import com.torvero.yst.callback.Callbacks.ConnectCallback;

/**登录的空回调,用于没有传回调的自动登录*/
class EmptyLoginCallback implements ConnectCallback{
	final ConnectionManager owner;
	EmptyLoginCallback(ConnectionManager connectionManager){
		this.owner=connectionManager;
	}
	@Override
	public void onSuccess() {	}
	@Override
	public void onFailure(int status, String message) {
	}

}
