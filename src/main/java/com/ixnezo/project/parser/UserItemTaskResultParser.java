/*
 * Builds one UserItemTask from the reply value's text with Gson, while the toast and dialog flags
 * go to BaseResultParser.
 */
package com.ixnezo.project.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnezo.net.ResultCallback;
import com.ixnezo.project.bean.UserItemTask;

/** 获取用户任务  返回单个任务bean */
class UserItemTaskResultParser extends BaseResultParser{


	public UserItemTaskResultParser(UserApi api, Context context, ResultCallback callback,
			boolean showError, boolean showSuccess, boolean manageHandle) {
		super(context, callback, showError, showSuccess, manageHandle);
	}

	@Override
	public Object parse(Object t) {
		return parseUserItemTask(t);
	}
	
	public UserItemTask parseUserItemTask(Object t){
		UserItemTask userTask = null;
		// Exceptions are printed instead of thrown, so a bad reply yields null.
		try {
			String param =t.toString();
			userTask=new Gson().fromJson(param, UserItemTask.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userTask;
	}
	
}
