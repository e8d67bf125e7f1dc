package com.torvero.yst.chat;

import android.util.Log;

import org.apache.http.Header;

import com.torvero.yst.response.BaseHttpResponseHandler;

class SaveMsgHandler extends BaseHttpResponseHandler {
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
			String result = new String(paramArrayOfByte);
			Log.e("chatdebug", "saveMsg:"+result);
		} catch (Exception e) {

		}
	}
}
