/*
 * Sends a visitor's question to the robot service and turns the typed reply into an HTML fragment
 * in answer. A lazily created shared instance stores the question and user id in ask. fetchRemote
 * posts com_id (defaulting to "10003"), q and user_id to the robot URL. analyseTypedData builds
 * the markup according to the answer type string.
 */
package com.torvero.yst.chat;

import android.content.Context;

import com.torvero.yst.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 发送问题给机器人 */
public class RobotAnswerRequest extends BaseRemoteModel {

	public static RobotAnswerRequest instance;

	private String question;
	private String userId;

	public String answerType; // 回答类型
	public String answer;
	public String title;
	public String text;
	public Map<String, String> params;
	public String imageUrl;

	public static RobotAnswerRequest getInstance(Context context) {
		if (instance == null) {
			instance = new RobotAnswerRequest(context);
		}
		return instance;
	}

	public RobotAnswerRequest(Context context) {
		super(context, null, null);
	}

	public void ask(String question, String userId, ResultCallback callback) {
		this.question = question;
		this.userId = userId;
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("com_id", PrefUtil.getString(context, "robot_comId", "10003"));
		params.put("q", question);
		params.put("user_id", userId);
	    sendRequest(params, ApiUrls.robotUrl);
	}

	/** 按回答类型将返回内容拼接为HTML */
	@Override
	protected void analyseTypedData(String type, String data) throws Exception {
		answerType = type;
		params = new HashMap<String, String>();
		// Type "1" uses the data as it is; an unrecognised type leaves answer holding the previous
		// reply.
		if ("1".equals(answerType)) {
			answer = "";
			answer = data;
		} else if ("2".equals(answerType)) {
			answer = "";
			JSONArray json = new JSONArray(data);
			// Type "2" is a JSON array of title/text items, emitted in reverse, e.g. items A, B, C
			// render as C, B, A; an element that is not an object makes optJSONObject return null
			// and then throws NullPointerException.
			for (int i = json.length() - 1; i >= 0; i--) {
				answer += "<div style='border-bottom:1px dashed #ddd;margin-bottom: 5px;'>"
						+ "<h3 style='font-size:15px;color:#656565'>"
						+ json.optJSONObject(i).optString("title")
						+ "</h3>"
						+ "<div style='font-size:13px;color:#ababab'>"
						+ json.optJSONObject(i).optString("text")
						+ "<br></div></div>";
			}
		} else if ("3".equals(answerType)) {
			answer = "";
			JSONObject json = new JSONObject(data);
			// Type "3" needs a list array, because a missing one leaves jsonarray null and the
			// loop throws; each entry becomes a link whose text is the address itself, also in
			// reverse order.
			JSONArray jsonarray = json.optJSONArray("list");
			answer = "<h2>" + json.optString("title") + "</h2>";
			for (int i = jsonarray.length() - 1; i >= 0; i--) {
				answer += "<p><a href=\"" + jsonarray.optString(i) + "\" >"
						+ jsonarray.optString(i) + "</a></p>";
			}
		} else if ("4".equals(answerType)) {
			answer = "";
			JSONObject json = new JSONObject(data);
			// Type "4" renders a single link built from info_url and text.
			answer += "<p><a href=\"" + json.optString("info_url") + "\" >"
					+ json.optString("text") + "</a></p>";
		} else if ("5".equals(answerType)) {			
			answer = "";
			JSONObject json = new JSONObject(data);
			answer = "<div><h3 style='font-size:15px;color:#333;font-weight:normal;border-bottom:1px dashed #ddd;margin-bottom: 5px;'>"
					+ json.optString("title")
					+ "</h3>"
					+ "<img width='100%' src='" + json.optString("image_url") + "' />";
			// Type "5" renders list entries in order after the title and image, and an entry with
			// a title gets a heading and a rule before its text.
			for (int i = 0; i < json.optJSONArray("list").length(); i++) {
				JSONObject object = json.optJSONArray("list").optJSONObject(i);
				if (object.has("title")) {
					answer += "<h2>" + object.optString("title") + "</h2><hr><p>"
							+ object.optString("text") + "</p>";
				} else {
					answer += "<p>" + object.optString("text") + "</p>";
				}
			}
			answer += "</div></div>";
		}

	}
}
