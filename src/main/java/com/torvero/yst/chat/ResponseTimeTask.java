package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the agent's first answer time for the session record id (action putStatistics with id and responseTime).
 */
public class ResponseTimeTask extends BaseRemoteModel {

	public String id;

	public ResponseTimeTask(Context context) {
		super(context, null, null);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "putStatistics");
		params.put("comId", AppConfig.comId);
		params.put("id", id);
		params.put("responseTime", (System.currentTimeMillis() / 1000) + "");
		sendRequest(params, ApiUrls.mobileApiUrl);
	}
}
