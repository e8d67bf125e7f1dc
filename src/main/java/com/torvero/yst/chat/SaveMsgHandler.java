/*
 * Handles the reply to RobotStatistics.saveMessage by logging the response body; failures and
 * errors while reading the body are ignored and never reach the caller.
 */
package com.torvero.yst.chat;

import android.util.Log;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

class SaveMsgHandler extends AsyncHttpResponseHandler {
	final RobotStatistics owner;
	
	SaveMsgHandler(RobotStatistics owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte, Throwable paramThrowable) {
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte) {
		try {
			// The bytes are decoded with the platform default charset.
			String result = new String(paramArrayOfByte);
			Log.e("chatdebug", "saveMsg:"+result);
		} catch (Exception e) {

		}
	}
}
