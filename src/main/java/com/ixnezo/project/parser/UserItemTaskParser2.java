/*
 * Parses a response into one UserItemTask with Gson. It works the same way as
 * UserItemTaskLegacyParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

class UserItemTaskParser2 extends BaseResultParser {
	final UserApi api;

	UserItemTaskParser2(UserApi userapi, Context context, ResultCallback callback) {
		super(context, callback);
		api = userapi;
	}

	@Override
	public Object parseResponse(Object data) {
		return parseUserItemTask(data);
	}

	/**
	 * Any exception, such as null data or bad JSON, is printed and leaves the result null.
	 */
	public UserItemTask parseUserItemTask(Object data) {
		UserItemTask userItemTask = null;
		try {
			String value = data.toString();
			Gson gson = new Gson();
			userItemTask = gson.fromJson(value, UserItemTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userItemTask;
	}

}
