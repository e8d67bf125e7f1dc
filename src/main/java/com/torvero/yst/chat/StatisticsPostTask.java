package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Closes the session record id: how it ended (end_mode) and the visitor's rating (evaluate, when given), with the
 * end time (action putStatistics).
 */
public class StatisticsPostTask extends BaseRemoteModel {

	public String id;
	public String endMode;
	public String evaluate;

	public StatisticsPostTask(Context context) {
		super(context, null, null);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "putStatistics");
		params.put("comId", AppConfig.comId);
		params.put("id", id);
		params.put("endTime", (System.currentTimeMillis() / 1000) + "");
		params.put("end_mode", endMode);
		if (evaluate != null && !"0".equals(evaluate)) {
			params.put("evaluate", evaluate);
		}
		sendRequest(params, ApiUrls.mobileApiUrl);
	}
}
