package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.ixnezo.net.ResultCallback;

/**首页任务列表*/
class SearchTasksCallback extends BaseResultParser {

	final UserApi api;

	SearchTasksCallback(UserApi api, Context context, ResultCallback callback) {
		super(context, callback);
		this.api = api;
	}

	/** Caches the reply's text, then reads it back as the cached copy is read offline. */
	@Override
	public Object parse(Object data) {
		String value = data == null ? "" : data.toString();
		if (!TextUtils.isEmpty(value)) {
			api.putCache("index_task_list", "index_task_list", value);
		}
		return api.getCachedIndexTasks();
	}
}
