/*
 * Handles the reply to RobotStatistics.reportEnd by only logging the response body; failures, and
 * any exception while reading the body, are ignored.
 */
package com.torvero.yst.chat;

import android.util.Log;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

class RobotEndHandler extends AsyncHttpResponseHandler {
	final RobotStatistics owner;
	
	RobotEndHandler(RobotStatistics robotStatistics) {
		super();
		this.owner = robotStatistics;
	}

	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte, Throwable paramThrowable) {
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte) {
		try {
			// A null body throws in the String constructor, and the empty catch swallows it.
			String result = new String(paramArrayOfByte);
			Log.e("chatdebug", "robotEnd:"+result);
		} catch (Exception e) {

		}
	}
}
