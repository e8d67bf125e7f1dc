/*
 * Loads the robot's basic profile for the company id stored in preferences (empty when unset).
 * Face, name and greeting go into static fields shared across the app, while unknownWords stays
 * per instance. load passes the callback to loadData, and fetchRemote sends getRobotBasicInfo.
 * analyseData fills the fields and appends the related questions to helloText as links.
 */
package com.torvero.yst.chat;

import android.content.Context;
import android.util.Log;

import com.torvero.yst.util.PrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 获取机器人基本信息 */
public class RobotInfoRequest extends BaseRemoteModel {

	public static RobotInfoRequest instance;
	public static String robotFace;
	public static String robotName;
	public static String helloText;
	public String unknownWords;
	public List<String> relatedQuestions = new ArrayList<String>();

	public static RobotInfoRequest getInstance(Context context) {
		if (instance == null) {
			instance = new RobotInfoRequest(context);
		}
		return instance;
	}

	public RobotInfoRequest(Context context) {
		super(context, null, null);
	}

	public void load(ResultCallback callback) {
		loadData(callback);
	}

	@Override
	public void fetchRemote() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", "getRobotBasicInfo");
		params.put("comId", PrefUtil.getString(context, "robot_comId", ""));
		Log.e("chatdebug", "robotInfo:" + params.toString());
		executeRequest(params);
	}

	@Override
	protected void analyseData(String data) throws JSONException {
		Log.e("chatdebug", "robotInfo:" + data);
		try {
			JSONObject json = new JSONObject(data);
			robotFace = json.optString("robotFace");
			robotName = json.optString("robotName");
			helloText = json.optString("helloText");
			unknownWords = json.optString("unknownWords");
			if (json.has("relateQuestion")) {
				helloText = helloText;
				// Related questions are appended last to first, each after a line break, as a link
				// whose address and text are both questionOrignal.
				for (int i = json.optJSONArray("relateQuestion").length()-1; i >= 0; i--) {
					helloText = helloText + "<br/>"
							+ "<a href=\""
							+ json.optJSONArray("relateQuestion")
									.optJSONObject(i)
									.optString("questionOrignal") + "\">"
							+ json.optJSONArray("relateQuestion")
									.optJSONObject(i)
									.optString("questionOrignal") + "</a>";
				}
			}

		} catch (JSONException e) {
			// JSON errors reach the caller, while any other exception is dropped, leaving fields
			// filled up to that point.
			throw e;
		} catch (Exception e) {

		}
	}

}
