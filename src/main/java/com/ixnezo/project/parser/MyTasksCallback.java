package com.ixnezo.project.parser;

import android.content.Context;
import android.text.TextUtils;

import com.ixnezo.net.ResultCallback;

/**我的任务: launched tasks (isMyTask) then implemented ones*/
class MyTasksCallback extends BaseResultParser {

	final UserApi api;

	MyTasksCallback(UserApi api, Context context, ResultCallback callback, boolean showError,
			boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
		this.api = api;
	}

	/** Caches the reply's text, then reads it back as the cached copy is read offline. */
	@Override
	public Object parse(Object data) {
		String value = data == null ? "" : data.toString();
		if (!TextUtils.isEmpty(value)) {
			api.putCache("mytask_list", "mytask_list", value);
		}
		return api.getCachedMyTasks();
	}
}
