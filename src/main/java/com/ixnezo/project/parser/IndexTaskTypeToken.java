package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.UserItemTask;

import java.util.List;

/**
 * Gives getType() as List<UserItemTask> with its element type intact.
 */
@SuppressWarnings("serial")
class IndexTaskTypeToken extends TypeToken<List<UserItemTask>> {
	final UserApi api;

	IndexTaskTypeToken(UserApi userapi) {
		api = userapi;
	}
}
