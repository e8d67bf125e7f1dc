/*
 * Keeps two unread counters for the visitor's work orders. fetchRemote asks the server, and
 * analyseData saves the counts as strings in preferences. getNoCount and getYesCount read them
 * back later, so they show the last fetched values, or 0 before any fetch.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.PrefUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches how many of this visitor's work orders have unread news (Works/get_new_message: {"no": the work orders with
 * an unread reply, "yes": the others}) and keeps the counts.
 */
public class WorkNoticeTask extends BaseRemoteModel {

	private static final String KEY_NO = "work_notice_no";
	private static final String KEY_YES = "work_notice_yes";

	private WorkNoticeTask(Context context) {
		super(context, null, null);
	}

	/**
	 * Returns a new object each call, not a shared instance; the stored counts are shared only
	 * through preferences.
	 */
	public static WorkNoticeTask getInstance(Context context) {
		return new WorkNoticeTask(context);
	}

	public int getNoCount() {
		// Stored counts are read back from strings, with "0" when nothing has been saved yet.
		return parseInt(PrefUtil.getString(context, KEY_NO, "0"));
	}

	public int getYesCount() {
		return parseInt(PrefUtil.getString(context, KEY_YES, "0"));
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> param = new HashMap<String, String>();
		// The visitor's id is sent as both promoterID and guestId.
		param.put("promoterID", getOpenfireId());
		param.put("comID", AppConfig.comId);
		param.put("viIden", AppConfig.viIden);
		param.put("guestId", getOpenfireId());
		param.put("actionTime", (System.currentTimeMillis() / 1000) + "");
		sendRequest(param, ApiUrls.getNewMessageUrl);
	}

	@Override
	protected void analyseData(String data) throws Exception {
		JSONObject json = new JSONObject(data);
		// optInt gives 0 for a missing or non-numeric field, so an incomplete reply resets that
		// count to 0.
		PrefUtil.putString(context, KEY_NO, json.optInt("no") + "");
		PrefUtil.putString(context, KEY_YES, json.optInt("yes") + "");
	}
}
