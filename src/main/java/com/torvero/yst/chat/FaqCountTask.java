/*
 * Sends one helpfulness vote for a question to the mobile API through the BaseRemoteModel request
 * path. Set tableType and questionId before submit, because fetchRemote puts them into the request
 * as they are.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the service whether an answer helped (action putRemindSum with tableType yes or no and the question id).
 */
public class FaqCountTask extends BaseRemoteModel {

	/**
	 * The two values tableType may take.
	 */
	public static final String yesValue = "yes";
	public static final String noValue = "no";

	public String tableType;
	public String questionId;

	public FaqCountTask(Context context) {
		super(context, null, null);
	}

	public void submit(ResultCallback callback) {
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> param = new HashMap<String, String>();
		param.put("action", "putRemindSum");
		param.put("viIden", AppConfig.viIden);
		param.put("comId", AppConfig.comId);
		// The request time is sent in whole seconds since the epoch.
		param.put("actionTime", (System.currentTimeMillis() / 1000) + "");
		param.put("tableType", tableType);
		param.put("id", questionId);
		param.put("c", "1");
		sendRequest(param, ApiUrls.mobileApiUrl);
	}
}
