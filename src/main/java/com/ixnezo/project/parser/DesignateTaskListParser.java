/*
 * Parses a response into a List<DesignateTaskInfo> with Gson and DesignateTaskListToken, without
 * caching it.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.DesignateTaskInfo;

import java.util.List;

class DesignateTaskListParser extends BaseResultParser {
	final UserApi api;

	DesignateTaskListParser(UserApi userapi, Context context,
			ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseDesignateTasks(data);
	}

	/**
	 * A new Gson and a new token are built on every call. Null data or malformed JSON is printed
	 * and leaves the result null.
	 */
	public List<DesignateTaskInfo> parseDesignateTasks(Object data) {
		List<DesignateTaskInfo> designateTasks = null;
		try {
			String value = data.toString();

			Gson gson = new Gson();
			designateTasks = gson.fromJson(value,
					new DesignateTaskListToken(this).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return designateTasks;
	}

}
