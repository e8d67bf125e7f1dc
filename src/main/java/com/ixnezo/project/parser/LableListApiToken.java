/*
 * Gson type token for List<ResultLable> that also stores the UserApi passed to its constructor.
 */
package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.ResultLable;

import java.util.List;

@SuppressWarnings("serial")
class LableListApiToken extends TypeToken<List<ResultLable>> {
	final UserApi api;

	LableListApiToken(UserApi userapi) {
		api = userapi;
	}
}
