/*
 * Reports the start of a visitor's consultation with an operator and reads back the server's
 * record id. Callers set opId and opName first. fetchRemote strips "op" from opId, adds the
 * visitor identity, comId and the start time in seconds, and sends the putStatistics action.
 * analyseData stores the returned id as text.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.util.Log;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 访客开始咨询
 */
public class PutStatisticsRequest extends BaseRemoteModel {

	public String opId;
	public String opName;
	
	public String recordId;
	
	public PutStatisticsRequest(Context context) {
		super(context, null, null);
	}
	
	public void load(ResultCallback callback) {
		loadData(callback);
	}
	
	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "putStatistics");
		params.put("viIden", Md5Util.md5Lower(AppConfig.comId + UserBinder.getBindUid(context)));
		params.put("comId", AppConfig.comId);
		params.put("v_id", getOpenfireId()); // openfireId
		// opId must be non-null; replace removes every "op", e.g. "op12" becomes "12", and the
		// field itself keeps the stripped value.
		opId = opId.replace("op", "");
		params.put("opID", opId);
		params.put("op_name", opName);
		params.put("startTime", System.currentTimeMillis() / 1000 + "");
		params.put("source", "appa");
        sendRequest(params, ApiUrls.mobileApiUrl);
        Log.e("chatdebug","putStatistics" +  params.toString());
	}
	
	@Override
	protected void analyseData(String data) throws JSONException {
		Log.e("chatdebug", "analyseData"  + data);
		JSONObject json = new JSONObject(data);
		// A missing or JSON-null id leaves recordId null, while a number such as 42 becomes "42".
		recordId = json.isNull("id") ? null : json.opt("id") + "";
		Log.e("chatdebug", "m_id="+recordId);
	}
}
