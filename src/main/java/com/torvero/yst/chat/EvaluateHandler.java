/*
 * Handles the asynchronous HTTP reply to a rating sent by RobotStatistics.reportEvaluate. It logs
 * the response body and shows a thank-you toast through the owner's context for every rating level
 * except the string "2".
 */
package com.torvero.yst.chat;

import android.util.Log;

import com.torvero.yst.util.ToastUtils;

import org.apache.http.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

class EvaluateHandler extends AsyncHttpResponseHandler {
	final RobotStatistics owner;
	private final String evaluateLevel;

	EvaluateHandler(RobotStatistics robotStatistics, String evaluate) {
		super();
		this.owner = robotStatistics;
		this.evaluateLevel = evaluate;
	}

	/**
	 * Failures are ignored, so no toast appears.
	 */
	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte, Throwable paramThrowable) {
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			byte[] paramArrayOfByte) {
		// A null body makes the String constructor throw, and the empty catch drops that
		// exception.
		try {
			String result = new String(paramArrayOfByte);
			Log.e("chatdebug", "robotEvaluate:" + result);
			if (!"2".equals(evaluateLevel)) {
				ToastUtils.showToast(owner.context, "感谢您的评价");
			}
		} catch (Exception e) {

		}
	}
}
