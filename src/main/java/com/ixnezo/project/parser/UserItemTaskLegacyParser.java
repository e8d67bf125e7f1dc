/*
 * Parses a response into a single UserItemTask with Gson, without caching it.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

class UserItemTaskLegacyParser extends BaseResultParser {
	final UserApi api;

	UserItemTaskLegacyParser(UserApi userapi, Context context, ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseUserItemTaskLegacy(data);
	}

	/**
	 * The class literal suffices since UserItemTask is not generic. Null data or malformed JSON is
	 * printed and returns null.
	 */
	public UserItemTask parseUserItemTaskLegacy(Object data) {
		UserItemTask task = null;
		try {
			String dataString = data.toString();
			Gson gson = new Gson();
			task = gson.fromJson(dataString, UserItemTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return task;
	}

}
