/*
 * Parses a response into a single DesignateTaskInfo with Gson.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.DesignateTaskInfo;

class DesignateTaskParser extends BaseResultParser {
	final UserApi api;

	DesignateTaskParser(UserApi userapi, Context context, ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseDesignateTask(data);
	}

	/**
	 * A plain class literal is enough here because the target is not generic. Null data or
	 * malformed JSON is printed and returns null.
	 */
	public DesignateTaskInfo parseDesignateTask(Object data) {
		DesignateTaskInfo designateTask = null;
		try {
			String value = data.toString();
			Gson gson = new Gson();
			designateTask = gson.fromJson(value, DesignateTaskInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return designateTask;
	}

}
