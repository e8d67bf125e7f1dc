/*
 * Fetches details of the customer-service operator for a given chat peer and keeps the operator's
 * openfire id, name and photo in public fields. getInstance creates one shared instance lazily.
 * load records the target user and passes the callback to loadData. fetchRemote sends the
 * getOpinfo action with a lowercase MD5 of comId joined to the bound user id. analyseData walks
 * the returned chat array through parseUserInfo.
 */
package com.torvero.yst.chat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.torvero.yst.config.AppConfig;
import com.torvero.yst.util.Md5Util;

/** 咨询（客服）详细信息 */
public class OpInfoRequest extends BaseRemoteModel {

    public String openfireId;
    public String userName;
	public String userPhoto;
	
	/**
	 * getInstance builds this from the first context it receives; later callers get the same
	 * object along with fields left over from earlier loads.
	 */
	public static OpInfoRequest instance;
	private String toUser;
	
	public static OpInfoRequest getInstance(Context context) {
		if (instance == null) {
			instance = new OpInfoRequest(context);
		}
		return instance;
	}
	
	public OpInfoRequest(Context context) {
		super(context, null, null);
	}
	
	public void load(String toUser, ResultCallback callback) {
		this.toUser = toUser;
		loadData(callback);
	}
	
	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "getOpinfo");
		params.put("viIden", Md5Util.md5Lower(AppConfig.comId + UserBinder.getBindUid(context)));
		params.put("comId", AppConfig.comId);
		params.put("guestId", getOpenfireId());
		// Time is sent in whole seconds by integer division, e.g. 5999 ms gives 5.
		params.put("actionTime", "" + System.currentTimeMillis()/1000);
		// A missing target is only logged, and the request still goes out with an empty or null
		// "to".
		if (isEmpty(toUser)) {
			logError("to/toMD5User is null!");
		}
		params.put("to", toUser);
		executeRequest(params);
	}
	
	@Override
	protected void analyseData(String data) throws JSONException {
		JSONObject json = new JSONObject(data);
		String chat = json.optString("chat");
		String type = json.optString("type");
		String status = json.optString("status");
        logInfo("status:"+status);
		// chat holds a JSON array as text and is parsed a second time; when the key is absent,
		// optString gives an empty string and parsing is skipped.
		if (chat != null && chat.length()>0) {
			JSONArray array = new JSONArray(chat);
			for (int i=0; i<array.length(); i++) {
				JSONObject child = (JSONObject) array.get(i);
				if (child != null) {
					parseUserInfo(child);
				}
			}
		}
	}

    private void parseUserInfo(JSONObject json) {
		String userId = ""+json.optString("id");
        String openfireId = "" + json.optString("openfireId");
		String userPhoto = "" + json.optString("userPhoto");
        String userName = "" + json.optString("name");
		String tell = "" + json.optString("tell");
		String email = "" + json.optString("email");
		String qq = "" + json.optString("qq");
		String otherText = "" + json.optString("otherText");
		String status = "" + json.optString("status");
		logInfo(userId+","+openfireId+",user info:"+userName+","+userPhoto+","+tell+","+email+","+otherText);
        // Each array element overwrites these three fields, so with several elements the last one
        // wins.
        this.openfireId = openfireId;
        this.userName = userName;
        this.userPhoto = userPhoto;
	}
}
