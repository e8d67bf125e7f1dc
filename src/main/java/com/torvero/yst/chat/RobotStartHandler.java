/*
 * Handles the reply to RobotStatistics.reportStart by storing the body's data value in the global
 * AppConfig.conversationId, which reportEnd and saveMessage later send.
 */
package com.torvero.yst.chat;

import android.util.Log;

import org.apache.http.Header;
import org.json.JSONObject;

import com.torvero.yst.config.AppConfig;
import com.loopj.android.http.AsyncHttpResponseHandler;

class RobotStartHandler extends AsyncHttpResponseHandler{
	final RobotStatistics owner;

	RobotStartHandler(RobotStatistics robotStatistics) {
		super();
		this.owner = robotStatistics;
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte) {
		try {
			String result = new String(paramArrayOfByte);
			Log.e("chatdebug", "robotStart:"+result);
			JSONObject data = new JSONObject(result);
			// A missing data key stores the text "null", since opt returns null and concatenation
			// prints it; an unparsable body leaves the old id in place.
			AppConfig.conversationId = "" + data.opt("data");
		} catch (Exception e) {

		}
	}

	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte, Throwable paramThrowable) {
	}
}
